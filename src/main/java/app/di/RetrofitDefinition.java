package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

import se.a0_2;

public final class RetrofitDefinition extends Lambda<Retrofit> implements Function2<dg.a_2, ag.a_2, Retrofit> {
    public static final RetrofitDefinition INSTANCE;

    @Override
    public final Retrofit invoke(dg.a_2 $this$single, ag.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs the a0_2 built by OkHttpClientDefinition. A null lookup throws
        // IllegalStateException naming the scope.
        Object client = $this$single.c().d(Reflection.getOrCreateKotlinClass(a0_2.class), null, $this$single, null);
        if (client == null) {
            String message = $this$single + " is not registered - Koin is null";
            throw new IllegalStateException(message.toString());
        } else {
            // The base URL is fixed here. It ends in '/', which baseUrl requires of a URL with a
            // path.
            return HttpModuleDefinition.provideRetrofit((a0_2) client, "https://api.provider.example/");
        }
    }

    public RetrofitDefinition() {
        super(2);
    }

    static {
        INSTANCE = new RetrofitDefinition();
    }
}
