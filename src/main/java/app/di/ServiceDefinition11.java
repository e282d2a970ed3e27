/*
 * Supplies the OtpRepository single. invoke takes VianetCustomerApi and the Android Context from
 * the scope and passes them to ModuleDefinitions.provideService24, which builds SecurityRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.security.OtpRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless lambda that defineModule binds to OtpRepository.
 */
public final class ServiceDefinition11 extends Lambda<OtpRepository> implements Function2<Scope, DefinitionParameters, OtpRepository> {
    public static final ServiceDefinition11 INSTANCE = new ServiceDefinition11();

    public ServiceDefinition11() {
        super(2);
    }

    /**
     * A null API result throws IllegalStateException; the parameters are not used.
     */
    @Override
    public final OtpRepository invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService24((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
