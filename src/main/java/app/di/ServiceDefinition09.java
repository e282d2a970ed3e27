package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.reward.RewardRepository;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for RewardRepository; provideService23 yields a RewardHistoryRepoImpl.
 */
public final class ServiceDefinition09 extends k_2<RewardRepository> implements p_2<dg.a_2, ag.a_2, RewardRepository> {
    public static final ServiceDefinition09 INSTANCE = new ServiceDefinition09();

    public ServiceDefinition09() {
        super(2);
    }

    @Override
    public final RewardRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // A missing VianetCustomerApi throws IllegalStateException with a message naming only the
        // scope.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService23((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
