package app.di;

import com.app.vianet.db.VianetCustomerDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CustomerDatabaseDefinition extends Lambda<VianetCustomerDatabase> implements Function2<Scope, DefinitionParameters, VianetCustomerDatabase> {
    public static final CustomerDatabaseDefinition INSTANCE;

    @Override
    public final VianetCustomerDatabase invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Application handed to provideDatabase comes from androidApplication applied to the scope.
        // Unlike the DAO definitions, this path makes no lookup and has no null check of its own.
        return DatabaseModuleDefinition.provideDatabase(ModuleExtKt.androidApplication(scope));
    }

    public CustomerDatabaseDefinition() {
        super(2);
    }

    static {
        INSTANCE = new CustomerDatabaseDefinition();
    }
}
