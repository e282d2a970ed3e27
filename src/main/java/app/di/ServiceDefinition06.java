package app.di;

import com.app.vianet.data.VianetCustomerApi;

import supportticket.SupportTicketRepository;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for SupportTicketRepository, built through provideService26.
 */
public final class ServiceDefinition06 extends k_2<SupportTicketRepository> implements p_2<dg.a_2, ag.a_2, SupportTicketRepository> {
    public static final ServiceDefinition06 INSTANCE = new ServiceDefinition06();

    public ServiceDefinition06() {
        super(2);
    }

    @Override
    public final SupportTicketRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // Resolves only the API. A null result skips construction and throws
        // IllegalStateException.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService26((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
