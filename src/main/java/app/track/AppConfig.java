package app.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.view.menu.Loggers;

import app.clean.StringDecoder;

import app.converter.JsonConverterFactory;

import binding.ViewClickBinder;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import lazy.Lazy;
import lazy.LazyValue;

import logging.LoggingInterceptor;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import reactive.Scheduler;

import rest.BuiltInConverterFactory;
import rest.CallAdapters;
import rest.ExecutorCallAdapterFactory;
import rest.FutureCallAdapterFactory;
import rest.OptionalConverterFactory;
import rest.RestClient;
import rest.RestPlatform;
import rest.ServiceInvocationHandler;

import runtime.Intrinsics;

import rxadapter.RxCallAdapterFactory;

import schedulers.Schedulers;

@SuppressLint("StaticFieldLeak")
public final class AppConfig {
    public final static Lazy kvStore = ViewClickBinder.lazy(MmkvProvider.INSTANCE);
    public static String token;

    static {
        MediaType.Companion.get(StringDecoder.decode(""));
    }

    public static String appVersion;
    public static Context appContext;
    public static boolean debugMode;
    public static String serverUrl;
    public static String appTag = "";
    public static int version = 1;
    public final static OkHttpClient httpClient = createHttpClient();

    public final Context getContext() {
        Context context = appContext;
        if (context == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            throw null;
        } else {
            return context;
        }
    }

    private final static OkHttpClient createHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(10, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(10, TimeUnit.SECONDS);
        httpClientBuilder.retryOnConnectionFailure(true);
        httpClientBuilder.followRedirects(true);
        httpClientBuilder.addInterceptor(HeaderInterceptor.instance);
        httpClientBuilder.addInterceptor(RequestInterceptor.instance);
        if (debugMode) {
            LoggingInterceptor interceptor = new LoggingInterceptor(Loggers.DEFAULT);
            interceptor.level = 4;
            httpClientBuilder.addInterceptor(interceptor);
        }
        return httpClientBuilder.build();
    }

    public final MMKV getKvStore() {
        return (MMKV) ((LazyValue) kvStore).getValue();
    }

    public final String getVersionKey(boolean flag) {
        boolean suffix = flag;
        try {
            PackageManager pm = this.getContext().getPackageManager();
            String pn = this.getContext().getPackageName();
            PackageInfo info = pm.getPackageInfo(pn, 0);
            String versionName = info.versionName;
            return StringDecoder.decode("") + versionName + '_' + suffix;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // bit 0 of the mask replaces the flag with its default, false
    public static boolean fetchBoolSetting(AppConfig config, boolean flag, int mask) {
        boolean value = flag;
        if ((mask & 1) != 0) {
            value = false;
        }

        return config.getKvStore().decodeBool(config.getVersionKey(value), false);
    }

    public final String getString() {
        String value = this.getKvStore().decodeString(StringDecoder.decode(""), "");
        if (value == null) {
            value = "";
        }

        return value;
    }

    public static final AppConfig INSTANCE = new AppConfig();

    public static <T> T createService(String baseUrl, Class<T> service) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        RestPlatform currentPlatform = RestPlatform.current;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList adapterFactories = new ArrayList<>();
        Scheduler scheduler = Schedulers.defaultScheduler;
        Objects.requireNonNull(scheduler, "scheduler == null");

        adapterFactories.add(new RxCallAdapterFactory(scheduler, false));
        Gson gson = new Gson();
        boolean debug = debugMode;
        StringDecoder.decode("");
        converterFactories.add(new JsonConverterFactory(gson, debug));

        OkHttpClient httpClient = AppConfig.httpClient;
        Objects.requireNonNull(httpClient, "client == null");

        HttpUrl caller = HttpUrl.get(baseUrl);
        Objects.requireNonNull(caller, "baseUrl == null");
        List<String> pathSegments = caller.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + caller);
        } else {
            Executor platformExecutor = currentPlatform.defaultExecutor();
            ArrayList allAdapterFactories = new ArrayList(adapterFactories);
            ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(platformExecutor);
            allAdapterFactories.addAll(currentPlatform.java8Types
                    ? Arrays.asList(new CallAdapters.Factory[]{FutureCallAdapterFactory.INSTANCE, executorFactory})
                    : Collections.singletonList(executorFactory));

            ArrayList allConverterFactories = new ArrayList(1 + converterFactories.size() + (currentPlatform.java8Types ? 1 : 0));
            allConverterFactories.add(new BuiltInConverterFactory());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(currentPlatform.java8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());

            RestClient retrofit = new RestClient(httpClient, caller, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allAdapterFactories), platformExecutor, false);

            if (service.isInterface()) {
                ArrayDeque<Class<?>> check = new ArrayDeque(1);
                check.add(service);

                Class<?> type;
                while(!check.isEmpty()) {
                    type = (Class)check.removeFirst();
                    if (type.getTypeParameters().length != 0) {
                        StringBuilder s = new StringBuilder("Type parameters are unsupported on ");
                        s.append(type.getName());
                        if (type != service) {
                            s.append(" which is an interface of ");
                            s.append(service.getName());
                        }

                        throw new IllegalArgumentException(s.toString());
                    }
                    Collections.addAll(check, type.getInterfaces());
                }

                if (retrofit.validateEagerly) {
                    RestPlatform platform = RestPlatform.current;
                    Method[] methods = service.getDeclaredMethods();
                    int count = methods.length;

                    for(int index = 0; index < count; ++index) {
                        Method method = methods[index];
                        if ((!platform.java8Types || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                            retrofit.loadServiceMethod(method);
                        }
                    }
                }

                return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new ServiceInvocationHandler(retrofit, service));
            }
        }
        throw new IllegalArgumentException("API declarations must be interfaces.");
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
