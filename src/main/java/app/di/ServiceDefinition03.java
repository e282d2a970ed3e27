/*
 * Supplies the FeedbackRepository single. When Koin first resolves that type, invoke reads
 * VianetCustomerApi and the Android Context from the scope and passes them to
 * ModuleDefinitions.provideService11, which builds FeedbackRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.repository.feedback.FeedbackRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; its INSTANCE is the lambda defineModule registers for FeedbackRepository.
 */
public final class ServiceDefinition03 extends Lambda<FeedbackRepository> implements Function2<Scope, DefinitionParameters, FeedbackRepository> {
    public static final ServiceDefinition03 INSTANCE = new ServiceDefinition03();

    public ServiceDefinition03() {
        super(2);
    }

    /**
     * DefinitionParameters go unused, so values supplied at get time do not reach the repository.
     */
    @Override
    public final FeedbackRepository invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService11((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
