/*
 * Koin factory for the single AuthInterceptor: it fetches the LoginDao single from the scope and
 * wraps it in a new AuthInterceptor, which OkHttpClientDefinition then adds to the client.
 */
package app.di;

import app.database.dao.LoginDao;
import app.network.AuthInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RepositoryDefinition extends Lambda<AuthInterceptor> implements Function2<Scope, DefinitionParameters, AuthInterceptor> {
    public static final RepositoryDefinition INSTANCE;

    @Override
    public final AuthInterceptor invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Object loginDao = scope.get(Reflection.getOrCreateKotlinClass(LoginDao.class), null, null);
        // Null from the scope ends in an IllegalStateException naming the scope, so no interceptor
        // is built without its DAO.
        if (loginDao == null) {
             String message = scope + " is not registered - Koin is null";
             throw new IllegalStateException(message.toString());
        } else {
            // Because the bean is a single, this constructor runs once per Koin instance.
            return new AuthInterceptor((LoginDao) loginDao);
        }
    }

    public RepositoryDefinition() {
        super(2);
    }

    static {
        INSTANCE = new RepositoryDefinition();
    }
}
