/*
 * Declares the HTTP stack as Koin singles and holds the builders their factories call.
 * defineHttpModules registers AuthInterceptor through RepositoryDefinition, an OkHttpClient
 * through an OkHttpClientDefinition carrying a body-level logging interceptor and two 40-second
 * values, and Retrofit through RetrofitDefinition. At lookup the chain runs from Retrofit to
 * OkHttpClient, then AuthInterceptor, then LoginDao from the database module, so that module must
 * be loaded as well.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import app.network.AuthInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class HttpModuleDefinition extends Lambda implements Function1 {

    public final void defineHttpModules(Module module) {
        // The logging interceptor is made once here, when the module is applied, and captured by
        // the client definition rather than resolved from Koin.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        RepositoryDefinition interceptorDefinition = RepositoryDefinition.INSTANCE;
        DefinitionFactory definitionFactory = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Single;
        BeanDefinition interceptorBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AuthInterceptor.class));
        interceptorBean.setDefinition(interceptorDefinition);
        interceptorBean.setKind(kind);
        module.declareDefinition(interceptorBean, new Options(false, false));

        // Both long arguments are 40, so buildOkHttpClient ends up with read, write and connect
        // timeouts of 40 seconds each.
        OkHttpClientDefinition clientDefinition = new OkHttpClientDefinition(loggingInterceptor, 40L, 40L);
        BeanDefinition clientBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        clientBean.setDefinition(clientDefinition);
        clientBean.setKind(kind);
        module.declareDefinition(clientBean, new Options(false, false));

        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        BeanDefinition retrofitBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
        retrofitBean.setDefinition(retrofitDefinition);
        retrofitBean.setKind(kind);
        module.declareDefinition(retrofitBean, new Options(false, false));

    }

    @Override
    public Object invoke(Object module) {
        defineHttpModules((Module) module);
        return Unit.INSTANCE;
    }

    public static final OkHttpClient buildOkHttpClient(HttpLoggingInterceptor loggingInterceptor, long
    timeoutSeconds, long writeTimeoutSeconds, AuthInterceptor authInterceptor) {
        // Interceptors run in the order they are added, so the auth interceptor sees each request
        // first and the logger records it after any changes the auth interceptor makes.
        return new OkHttpClient()
                .newBuilder()
                .addInterceptor(authInterceptor)
                .addInterceptor(loggingInterceptor)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .connectTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                .build();
    }


    public static final OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, long timeoutSeconds, long writeTimeoutSeconds, AuthInterceptor authInterceptor) {
        // Use the helper above
        return buildOkHttpClient(loggingInterceptor, timeoutSeconds, writeTimeoutSeconds, authInterceptor);
    }


    public static final Retrofit buildRetrofit(OkHttpClient cl, String baseUrl) {
        // baseUrl throws IllegalArgumentException for an unparseable URL or one whose path does
        // not end in '/'; Gson converts bodies and the RxJava2 adapter lets API methods return
        // RxJava 2 types.
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(cl).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b…ent)\n            .build()");
        return retrofit;
    }

    public static final Retrofit provideRetrofit(OkHttpClient client, String baseUrl) {
        // Use the helper above
        return buildRetrofit(client, baseUrl);
    }


    public static final HttpModuleDefinition INSTANCE;

    public HttpModuleDefinition() {
        super(1);
    }

    static {
        INSTANCE = new HttpModuleDefinition();
    }
}
