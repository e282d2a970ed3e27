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

import se.a0_2;

public final class HttpModuleDefinition extends Lambda implements Function1 {

    public final void defineHttpModules(zf.a_2 $this$module) {
        // One logging interceptor is made here and set with BODY. OkHttpClientDefinition captures
        // it, so every client that definition builds shares this one instance.
        gf.a_2 loggingInterceptor = new gf.a_2(null, 1, null);
        loggingInterceptor.c(gf.a_2.a_3.BODY);

        RepositoryDefinition interceptorDefinition = RepositoryDefinition.INSTANCE;
        vf.c_2 definitionFactory = vf.c_2.a;
        vf.d_2 kind = vf.d_2.Single;
        // AuthInterceptor needs LoginDao from DatabaseModuleDefinition. If that bean is not
        // registered, resolving this one throws IllegalStateException.
        vf.b_2 interceptorBean = new vf.b_2<>(null, Reflection.getOrCreateKotlinClass(AuthInterceptor.class));
        interceptorBean.k(interceptorDefinition);
        interceptorBean.l(kind);
        $this$module.a(interceptorBean, new vf.e_2(false, false));

        OkHttpClientDefinition clientDefinition = new OkHttpClientDefinition(loggingInterceptor, 40L, 40L);
        vf.b_2 clientBean = new vf.b_2<>(null, Reflection.getOrCreateKotlinClass(a0_2.class));
        clientBean.k(clientDefinition);
        clientBean.l(kind);
        $this$module.a(clientBean, new vf.e_2(false, false));

        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        vf.b_2 retrofitBean = new vf.b_2<>(null, Reflection.getOrCreateKotlinClass(Retrofit.class));
        retrofitBean.k(retrofitDefinition);
        retrofitBean.l(kind);
        $this$module.a(retrofitBean, new vf.e_2(false, false));

    }

    @Override
    public Object invoke(Object module) {
        defineHttpModules((zf.a_2) module);
        return Unit.INSTANCE;
    }

    public static final a0_2 buildOkHttpClient(gf.a_2 loggingInterceptor, long
    timeoutSeconds, long writeTimeoutSeconds, AuthInterceptor authInterceptor) {
        // authInterceptor is passed to .a before loggingInterceptor.
        return new a0_2()
                .A()
                .a(authInterceptor)
                .a(loggingInterceptor)
                .I(timeoutSeconds, TimeUnit.SECONDS)
                .J(timeoutSeconds, TimeUnit.SECONDS)
                .d(writeTimeoutSeconds, TimeUnit.SECONDS)
                .b();
    }


    public static final a0_2 provideOkHttpClient(gf.a_2 loggingInterceptor, long timeoutSeconds, long writeTimeoutSeconds, AuthInterceptor authInterceptor) {
        // Use the helper above
        return buildOkHttpClient(loggingInterceptor, timeoutSeconds, writeTimeoutSeconds, authInterceptor);
    }


    /**
     * baseUrl throws IllegalArgumentException if the URL's path does not end in '/'. Gson is the
     * converter and RxJava2 the call adapter.
     */
    public static final Retrofit buildRetrofit(a0_2 cl, String baseUrl) {
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(cl).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b…ent)\n            .build()");
        return retrofit;
    }

    public static final Retrofit provideRetrofit(a0_2 client, String baseUrl) {
        // Use the helper above
        return buildRetrofit(client, baseUrl);
    }


    public static final HttpModuleDefinition INSTANCE;

    public HttpModuleDefinition() {
        // Arity 1 matches Function1.
        super(1);
    }

    static {
        INSTANCE = new HttpModuleDefinition();
    }
}
