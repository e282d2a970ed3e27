/*
 * Declares a single Koin definition for VianetCustomerApi. When Koin applies the module, invoke
 * passes it to defineApi, which registers ApiServiceDefinition as the factory. On first lookup
 * that factory fetches Retrofit from the scope and calls provideApi, which has Retrofit generate
 * the interface implementation through createApi.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class ApiModuleDefinition extends Lambda implements Function1 {
    public static final ApiModuleDefinition INSTANCE;

    public static final VianetCustomerApi createApi(Retrofit retrofit) {
        // Retrofit builds the implementation as a proxy from the interface's annotations, using
        // the converter and call adapter configured on this Retrofit instance.
        Object api = retrofit.create(VianetCustomerApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(VianetCustomerApi::class.java)");
        return (VianetCustomerApi) api;
    }

    public static final VianetCustomerApi provideApi(Retrofit it) {
        return createApi(it);
    }

    public final void defineApi(Module module) {
        ApiServiceDefinition definition = ApiServiceDefinition.INSTANCE;
        DefinitionFactory definitionFactory = DefinitionFactory.INSTANCE;
        // Single kind means Koin builds the API once and hands every later lookup the same
        // instance.
        Kind kind = Kind.Single;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VianetCustomerApi.class));
        beanDefinition.setDefinition(definition);
        beanDefinition.setKind(kind);
        module.declareDefinition(beanDefinition, new Options(false, false));
    }

    @Override
    public Object invoke(Object module) {
        defineApi((Module) module);
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new ApiModuleDefinition();
    }

    public ApiModuleDefinition() {
        super(1);
    }
}
