package app.di;

import com.app.vianet.data.VianetCustomerApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

public final class ApiServiceDefinition extends Lambda<VianetCustomerApi> implements Function2<dg.a_2, ag.a_2, VianetCustomerApi> {
    public static final ApiServiceDefinition INSTANCE;

    @Override
    public final VianetCustomerApi invoke(dg.a_2 $this$single, ag.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Retrofit is registered by HttpModuleDefinition. A null lookup throws
        // IllegalStateException naming the scope rather than passing null to provideApi.
        Object retrofit = $this$single.c().d(Reflection.getOrCreateKotlinClass(Retrofit.class), null, $this$single, null);
        if (retrofit == null) {
            String message = $this$single + " is not registered - Koin is null";
            throw new IllegalStateException(message.toString());
        } else {
            return ApiModuleDefinition.provideApi((Retrofit) retrofit);
        }
    }

    public ApiServiceDefinition() {
        super(2);
    }

    static {
        INSTANCE = new ApiServiceDefinition();
    }
}
