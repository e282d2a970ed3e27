package app.di;

import com.app.vianet.data.VianetCustomerApi;

import myplan.MyPlanRepo;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for MyPlanRepo, built through provideService21.
 */
public final class ServiceDefinition16 extends k_2<MyPlanRepo> implements p_2<dg.a_2, ag.a_2, MyPlanRepo> {
    public static final ServiceDefinition16 INSTANCE = new ServiceDefinition16();

    public ServiceDefinition16() {
        super(2);
    }

    @Override
    public final MyPlanRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // If the scope returns null for VianetCustomerApi, IllegalStateException is thrown instead
        // of constructing MyPlanRepoImpl.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService21((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
