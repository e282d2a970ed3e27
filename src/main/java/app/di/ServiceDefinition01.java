/*
 * Builds the NotificationRepository single when Koin first needs it. invoke pulls
 * VianetCustomerApi and the Android Context from the requesting scope and passes them to
 * ModuleDefinitions.provideService18, which constructs NotificationRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.repository.notification.NotificationRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Definition for NotificationRepository, built through provideService18.
 */
public final class ServiceDefinition01 extends Lambda<NotificationRepository> implements Function2<Scope, DefinitionParameters, NotificationRepository> {
    /**
     * Stateless shared instance; defineModule attaches it to the NotificationRepository bean
     * definition.
     */
    public static final ServiceDefinition01 INSTANCE = new ServiceDefinition01();

    public ServiceDefinition01() {
        super(2);
    }

    /**
     * The parameters argument is not read. androidContext is evaluated only after the API lookup
     * returns non-null, so a null API throws before the Context is looked up.
     */
    @Override
    public final NotificationRepository invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService18((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
