package app.di;

import com.app.vianet.data.VianetCustomerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

public final class ApiModuleDefinition extends Lambda implements Function1 {
    public static final ApiModuleDefinition INSTANCE;

    /**
     * The Kotlin null check throws NullPointerException if retrofit.create returns null, so
     * callers never receive null.
     */
    public static final VianetCustomerApi createApi(Retrofit retrofit) {
        Object api = retrofit.create(VianetCustomerApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(VianetCustomerApi::class.java)");
        return (VianetCustomerApi) api;
    }

    public static final VianetCustomerApi provideApi(Retrofit it) {
        return createApi(it);
    }

    /**
     * Registers the customer API class with kind Single, built by ApiServiceDefinition. That
     * definition needs the Retrofit registered in HttpModuleDefinition.
     */
    public final void defineApi(zf.a_2 $this$module) {
        ApiServiceDefinition definition = ApiServiceDefinition.INSTANCE;
        vf.c_2 definitionFactory = vf.c_2.a;
        vf.d_2 kind = vf.d_2.Single;
        vf.b_2 beanDefinition = new vf.b_2<>(null, Reflection.getOrCreateKotlinClass(VianetCustomerApi.class));
        beanDefinition.k(definition);
        beanDefinition.l(kind);
        $this$module.a(beanDefinition, new vf.e_2(false, false));
    }

    @Override
    public Object invoke(Object module) {
        defineApi((zf.a_2) module);
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new ApiModuleDefinition();
    }

    public ApiModuleDefinition() {
        super(1);
    }
}
