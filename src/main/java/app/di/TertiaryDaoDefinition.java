package app.di;

import app.database.dao.NewRegistrationDao;

import com.app.vianet.db.VianetCustomerDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TertiaryDaoDefinition extends Lambda<NewRegistrationDao> implements Function2<dg.a_2, ag.a_2, NewRegistrationDao> {
    public static final TertiaryDaoDefinition INSTANCE;

    @Override
    public final NewRegistrationDao invoke(dg.a_2 $this$single, ag.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves the database class registered in DatabaseModuleDefinition. A null result throws
        // IllegalStateException with the scope in its message, before provideThirdDao is reached.
        Object database = $this$single.c().d(Reflection.getOrCreateKotlinClass(VianetCustomerDatabase.class), null, $this$single, null);
        if (database == null) {
            String message = $this$single + " is not registered - Koin is null";
            throw new IllegalStateException(message.toString());
        } else {
            // provideThirdDao returns getNotificationDao from that database, typed as
            // NewRegistrationDao.
            return DatabaseModuleDefinition.provideThirdDao((VianetCustomerDatabase) database);
        }
    }

    public TertiaryDaoDefinition() {
        super(2);
    }

    static {
        INSTANCE = new TertiaryDaoDefinition();
    }
}
