package app.di;

import app.network.AuthInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import se.a0_2;

/**
 * Holds values fixed when defineHttpModules runs: the shared logging interceptor and the two
 * timeouts (40 and 40). Only AuthInterceptor is resolved on each call to invoke.
 */
public final class OkHttpClientDefinition extends Lambda<a0_2> implements Function2<dg.a_2, ag.a_2, a0_2> {
    public final gf.a_2 loggingInterceptor;


    public final long timeoutSeconds;
    public final long writeTimeoutSeconds;

    @Override
    public final a0_2 invoke(dg.a_2 $this$single, ag.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        gf.a_2 logging = this.loggingInterceptor;
        long timeout = this.timeoutSeconds;
        long writeTimeout = this.writeTimeoutSeconds;
        // AuthInterceptor comes from RepositoryDefinition. A null lookup throws
        // IllegalStateException before any a0_2 is built.
        Object authInterceptor = $this$single.c().d(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, $this$single, null);
        if (authInterceptor == null) {
            throw new IllegalStateException($this$single + " is not registered - Koin is null");
        } else {
            return HttpModuleDefinition.provideOkHttpClient(logging, timeout, writeTimeout, (AuthInterceptor) authInterceptor);
        }
    }

    public OkHttpClientDefinition(gf.a_2 loggingInterceptor, long timeoutSeconds, long writeTimeoutSeconds) {
        super(2);
        this.loggingInterceptor = loggingInterceptor;
        this.timeoutSeconds = timeoutSeconds;
        this.writeTimeoutSeconds = writeTimeoutSeconds;
    }
}
