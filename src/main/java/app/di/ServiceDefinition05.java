package app.di;

import com.app.vianet.data.VianetCustomerApi;

import payment.PaymentRepo;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for PaymentRepo, built through provideService25.
 */
public final class ServiceDefinition05 extends k_2<PaymentRepo> implements p_2<dg.a_2, ag.a_2, PaymentRepo> {
    public static final ServiceDefinition05 INSTANCE = new ServiceDefinition05();

    public ServiceDefinition05() {
        super(2);
    }

    @Override
    public final PaymentRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // A missing VianetCustomerApi throws IllegalStateException, whose message names the scope,
        // not the absent type.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService25((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
