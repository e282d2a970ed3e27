/*
 * Koin factory for the single LoginDao: it fetches the VianetCustomerDatabase single from the
 * scope and returns the result of provideSecondDao, which is the database's getUserDao accessor.
 * RepositoryDefinition in turn needs this DAO for AuthInterceptor.
 */
package app.di;

import app.database.dao.LoginDao;

import com.app.vianet.db.VianetCustomerDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SecondaryDaoDefinition extends Lambda<LoginDao> implements Function2<Scope, DefinitionParameters, LoginDao> {
    public static final SecondaryDaoDefinition INSTANCE;

    @Override
    public final LoginDao invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Object database = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerDatabase.class), null, null);
        // A null database throws an IllegalStateException with the scope in its message, which
        // also stops the AuthInterceptor and OkHttpClient built on top of this DAO.
        if (database == null) {
            String message = scope + " is not registered - Koin is null";
            throw new IllegalStateException(message.toString());
        } else {
            return DatabaseModuleDefinition.provideSecondDao((VianetCustomerDatabase) database);
        }
    }

    public SecondaryDaoDefinition() {
        super(2);
    }

    static {
        INSTANCE = new SecondaryDaoDefinition();
    }
}
