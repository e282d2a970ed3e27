/*
 * Koin factory for the single NewRegistrationDao: it fetches the VianetCustomerDatabase single
 * from the scope and returns the result of provideThirdDao, which is the database's
 * getNotificationDao accessor.
 */
package app.di;

import app.database.dao.NewRegistrationDao;

import com.app.vianet.db.VianetCustomerDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TertiaryDaoDefinition extends Lambda<NewRegistrationDao> implements Function2<Scope, DefinitionParameters, NewRegistrationDao> {
    public static final TertiaryDaoDefinition INSTANCE;

    @Override
    public final NewRegistrationDao invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Object database = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerDatabase.class), null, null);
        // Null from the scope throws an IllegalStateException naming the scope; otherwise the
        // object is cast to VianetCustomerDatabase, so a wrongly typed binding would fail with
        // ClassCastException.
        if (database == null) {
            String message = scope + " is not registered - Koin is null";
            throw new IllegalStateException(message.toString());
        } else {
            return DatabaseModuleDefinition.provideThirdDao((VianetCustomerDatabase) database);
        }
    }

    public TertiaryDaoDefinition() {
        // Arity 2 matches Function2.
        super(2);
    }

    static {
        INSTANCE = new TertiaryDaoDefinition();
    }
}
