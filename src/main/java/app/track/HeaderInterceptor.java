/*
 * Gathers the device's Android ID, build fields and this package's version and install time into
 * one HeaderBean, reading them through the context AppConfig supplies; as an interceptor it
 * forwards each request unchanged.
 */
package app.track;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.io.IOException;

import cn.solroto.api.model.HeaderBean;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Builds the device/app header bean the analytics server registers (POST /client/device). As an
 * interceptor it passes requests on: the header names it set are not known.
 */
public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor instance = new HeaderInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Returns the chain's response for the request exactly as received.
        return chain.proceed(chain.request());
    }

    public HeaderBean buildHeaderBean() throws PackageManager.NameNotFoundException {
        Context context = AppConfig.INSTANCE.getContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Looks up this app's own package; getPackageInfo throws NameNotFoundException, which
        // buildHeaderBean passes on to its caller.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // The same Android ID fills two adjacent arguments, and the positions given null are left
        // unset.
        HeaderBean.Device device = new HeaderBean.Device(null, null, null, androidId, androidId, null,
                Build.BRAND, Build.MANUFACTURER, Build.MODEL, Build.BOARD, Build.HARDWARE,
                Build.FINGERPRINT, Build.HOST, null, null, null);
        // firstInstallTime, in milliseconds since the epoch, goes in as its decimal string.
        HeaderBean.App app = new HeaderBean.App(context.getPackageName(), context.getPackageName(),
                info.versionName, info.versionCode, null, String.valueOf(info.firstInstallTime));
        return new HeaderBean(device, new HeaderBean.Os(), new HeaderBean.Ad(), app, null, null, null);
    }
}
