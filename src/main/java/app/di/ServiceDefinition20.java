/*
 * Builds the CouponRepo single. invoke resolves VianetCustomerApi and the Android Context from the
 * scope and delegates to ModuleDefinitions.provideService04, which returns the implementation
 * chosen in createCouponRepo.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;
import app.repository.coupon.CouponRepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless lambda bound by defineModule to CouponRepo.
 */
public final class ServiceDefinition20 extends Lambda<CouponRepo> implements Function2<Scope, DefinitionParameters, CouponRepo> {
    public static final ServiceDefinition20 INSTANCE = new ServiceDefinition20();

    public ServiceDefinition20() {
        super(2);
    }

    /**
     * The Context lookup happens only after the API check passes; the parameters are unused.
     */
    @Override
    public final CouponRepo invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService04((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
