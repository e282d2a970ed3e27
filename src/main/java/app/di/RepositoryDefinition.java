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
    public final AuthInterceptor invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves LoginDao from DatabaseModuleDefinition. A null result throws
        // IllegalStateException naming the scope. OkHttpClientDefinition then resolves the
        // AuthInterceptor built here.
        Object loginDao = $this$single.get(Reflection.getOrCreateKotlinClass(LoginDao.class), null, null);
        if (loginDao == null) {
             String message = $this$single + " is not registered - Koin is null";
             throw new IllegalStateException(message.toString());
        } else {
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
