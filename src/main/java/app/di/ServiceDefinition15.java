package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.tooltip.ToolTipRepo;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for ToolTipRepo, built through provideService27.
 */
public final class ServiceDefinition15 extends k_2<ToolTipRepo> implements p_2<dg.a_2, ag.a_2, ToolTipRepo> {
    public static final ServiceDefinition15 INSTANCE = new ServiceDefinition15();

    public ServiceDefinition15() {
        super(2);
    }

    @Override
    public final ToolTipRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // A missing VianetCustomerApi throws IllegalStateException before any Context is fetched.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService27((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
