/*
 * Produces the PriroZoRepo single. On first resolution, invoke looks up VianetCustomerApi, then
 * the Android Context, in the requesting scope and hands them to
 * ModuleDefinitions.provideService09, which constructs PriroZoRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.prirozo.PriroZoRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Definition for PriroZoRepo, built through provideService09.
 */
public final class ServiceDefinition04 extends Lambda<PriroZoRepo> implements Function2<Scope, DefinitionParameters, PriroZoRepo> {
    /**
     * Stateless instance shared by defineModule's PriroZoRepo definition; holding no fields, it
     * can be reused for every resolution.
     */
    public static final ServiceDefinition04 INSTANCE = new ServiceDefinition04();

    public ServiceDefinition04() {
        super(2);
    }

    /**
     * Throws IllegalStateException instead of building the repository when the API lookup returns
     * null; the parameters argument is ignored.
     */
    @Override
    public final PriroZoRepo invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService09((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
