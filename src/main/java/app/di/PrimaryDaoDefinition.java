/*
 * Koin factory for the single DashboardDao: it fetches the VianetCustomerDatabase single from the
 * scope and returns its dashboard DAO through DatabaseModuleDefinition.provideFirstDao, so the DAO
 * shares the one database instance.
 */
package app.di;

import app.database.dao.DashboardDao;

import com.app.vianet.db.VianetCustomerDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PrimaryDaoDefinition extends Lambda<DashboardDao> implements Function2<Scope, DefinitionParameters, DashboardDao> {
    public static final PrimaryDaoDefinition INSTANCE;

    @Override
    public final DashboardDao invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Object database = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerDatabase.class), null, null);
        // If the scope yields null, an IllegalStateException naming the scope is thrown and no DAO
        // is returned.
        if (database == null) {
            String message = scope + " is not registered - Koin is null";
            throw new IllegalStateException(message.toString());
        } else {
            return DatabaseModuleDefinition.provideFirstDao((VianetCustomerDatabase) database);
        }
    }

    public PrimaryDaoDefinition() {
        // Arity 2 matches the scope and parameters that invoke takes; the parameters are only
        // null-checked.
        super(2);
    }

    static {
        INSTANCE = new PrimaryDaoDefinition();
    }
}
