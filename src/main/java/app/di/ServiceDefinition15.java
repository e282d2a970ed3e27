/*
 * Builds the ToolTipRepo single. invoke resolves VianetCustomerApi and the Android Context from
 * the scope and delegates to ModuleDefinitions.provideService27, which returns ToolTipRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.tooltip.ToolTipRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; registered by defineModule for ToolTipRepo.
 */
public final class ServiceDefinition15 extends Lambda<ToolTipRepo> implements Function2<Scope, DefinitionParameters, ToolTipRepo> {
    public static final ServiceDefinition15 INSTANCE = new ServiceDefinition15();

    public ServiceDefinition15() {
        super(2);
    }

    /**
     * The Context is resolved only after the API lookup succeeds; DefinitionParameters are not
     * read.
     */
    @Override
    public final ToolTipRepo invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService27((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
