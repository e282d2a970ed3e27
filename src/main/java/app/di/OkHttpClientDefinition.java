/*
 * Koin factory for the single OkHttpClient. Unlike the other factories it carries state: the
 * logging interceptor and two seconds values, fixed when HttpModuleDefinition constructs it. On
 * invoke it resolves the AuthInterceptor from the scope and passes all four to
 * provideOkHttpClient.
 */
package app.di;

import app.network.AuthInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class OkHttpClientDefinition extends Lambda<OkHttpClient> implements Function2<Scope, DefinitionParameters, OkHttpClient> {
    /**
     * Held by reference, so the client uses the same interceptor instance and level that
     * defineHttpModules set.
     */
    public final HttpLoggingInterceptor loggingInterceptor;


    public final long timeoutSeconds;
    public final long writeTimeoutSeconds;

    @Override
    public final OkHttpClient invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The fields are copied to locals before the lookup; they are final, so every call builds
        // with the same values.
        HttpLoggingInterceptor logging = this.loggingInterceptor;
        long timeout = this.timeoutSeconds;
        long writeTimeout = this.writeTimeoutSeconds;
        // AuthInterceptor comes from RepositoryDefinition. A null lookup throws
        // IllegalStateException before any OkHttpClient is built.
        Object authInterceptor = scope.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null);
        if (authInterceptor == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        } else {
            return HttpModuleDefinition.provideOkHttpClient(logging, timeout, writeTimeout, (AuthInterceptor) authInterceptor);
        }
    }

    public OkHttpClientDefinition(HttpLoggingInterceptor loggingInterceptor, long timeoutSeconds, long writeTimeoutSeconds) {
        // Arity 2 matches Function2's scope and definition parameters.
        super(2);
        this.loggingInterceptor = loggingInterceptor;
        this.timeoutSeconds = timeoutSeconds;
        this.writeTimeoutSeconds = writeTimeoutSeconds;
    }
}
