/*
 * Koin factory for the single VianetCustomerApi: it asks the scope for the Retrofit instance that
 * the HTTP module's RetrofitDefinition supplies, then turns it into the API through
 * ApiModuleDefinition.provideApi.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ApiServiceDefinition extends Lambda<VianetCustomerApi> implements Function2<Scope, DefinitionParameters, VianetCustomerApi> {
    public static final ApiServiceDefinition INSTANCE;

    @Override
    public final VianetCustomerApi invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Object retrofit = scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        // A null Retrofit stops here with an IllegalStateException; the message names the scope,
        // not the missing Retrofit type.
        if (retrofit == null) {
            String message = scope + " is not registered - Koin is null";
            throw new IllegalStateException(message.toString());
        } else {
            return ApiModuleDefinition.provideApi((Retrofit) retrofit);
        }
    }

    public ApiServiceDefinition() {
        // Arity 2 matches Function2's scope and definition parameters; the parameters are
        // null-checked but not used.
        super(2);
    }

    static {
        INSTANCE = new ApiServiceDefinition();
    }
}
