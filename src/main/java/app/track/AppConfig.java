package app.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.clean.StringDecoder;

import apputil.AppUtils;

import com.tranquility.apparatus.R;

import app.converter.JsonConverterFactory;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@SuppressLint("StaticFieldLeak")
public final class AppConfig {
    public final static Lazy kvStore = LazyKt.lazy(MmkvProvider.INSTANCE);
    public static String token;

    static {
        MediaType.Companion.get(StringDecoder.decode(""));
    }

    /** The analytics server's base URL: the setting R.string.track_base_url. */
    public static String baseUrl = AppUtils.getContext().getString(R.string.track_base_url);
    public static Context appContext = AppUtils.getContext();
    public static boolean debugMode;
    public static String serverUrl;
    public static String appTag = "";
    public static int version = 1;
    public final static OkHttpClient httpClient = createHttpClient();

    public final Context getContext() {
        Context context = appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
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
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(interceptor);
        }
        return httpClientBuilder.build();
    }

    public final MMKV getKvStore() {
        return (MMKV) kvStore.getValue();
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
        Gson gson = new Gson();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(AppConfig.httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(new JsonConverterFactory(gson, debugMode))
                .build()
                .create(service);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
