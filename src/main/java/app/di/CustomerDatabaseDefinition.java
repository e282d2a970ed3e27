package app.di;

import com.app.vianet.db.VianetCustomerDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerDatabaseDefinition extends Lambda<VianetCustomerDatabase> implements Function2<dg.a_2, ag.a_2, VianetCustomerDatabase> {
    public static final CustomerDatabaseDefinition INSTANCE;

    @Override
    public final VianetCustomerDatabase invoke(dg.a_2 $this$single, ag.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Application handed to provideDatabase comes from of.b_2.a applied to the scope.
        // Unlike the DAO definitions, this path makes no lookup and has no null check of its own.
        return DatabaseModuleDefinition.provideDatabase(of.b_2.a($this$single));
    }

    public CustomerDatabaseDefinition() {
        super(2);
    }

    static {
        INSTANCE = new CustomerDatabaseDefinition();
    }
}
