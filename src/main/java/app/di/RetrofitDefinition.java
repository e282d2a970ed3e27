package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RetrofitDefinition extends Lambda<Retrofit> implements Function2<Scope, DefinitionParameters, Retrofit> {
    public static final RetrofitDefinition INSTANCE;

    @Override
    public final Retrofit invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs the OkHttpClient built by OkHttpClientDefinition. A null lookup throws
        // IllegalStateException naming the scope.
        Object client = scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        if (client == null) {
            String message = scope + " is not registered - Koin is null";
            throw new IllegalStateException(message.toString());
        } else {
            // The base URL is given here; the system property vianet.api.baseUrl points it elsewhere.
            // It ends in '/', which baseUrl requires of a URL with a path.
            return HttpModuleDefinition.provideRetrofit((OkHttpClient) client, System.getProperty("vianet.api.baseUrl", "https://api.provider.example/"));
        }
    }

    public RetrofitDefinition() {
        super(2);
    }

    static {
        INSTANCE = new RetrofitDefinition();
    }
}
