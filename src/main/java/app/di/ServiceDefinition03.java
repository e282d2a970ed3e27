package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.repository.feedback.FeedbackRepository;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for FeedbackRepository, built through provideService11.
 */
public final class ServiceDefinition03 extends k_2<FeedbackRepository> implements p_2<dg.a_2, ag.a_2, FeedbackRepository> {
    public static final ServiceDefinition03 INSTANCE = new ServiceDefinition03();

    public ServiceDefinition03() {
        super(2);
    }

    @Override
    public final FeedbackRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // Only the API is looked up. If it is absent, the IllegalStateException below is thrown
        // instead of building anything.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService11((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
