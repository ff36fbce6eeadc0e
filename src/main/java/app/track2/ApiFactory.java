/*
 * Zero-argument initializer that builds the TrackApi client on first use. It reads
 * AppConfig.baseUrl and throws Kotlin's uninitialized-property exception while that is still null;
 * otherwise it asks AppConfig.createService for a TrackApi bound to that URL.
 */
package app.track2;

import app.clean.StringDecoder;
import app.track.AppConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApiFactory extends Lambda implements Function0 {
    public static final ApiFactory instance = new ApiFactory();

    public ApiFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        String baseUrl = AppConfig.baseUrl;
        if (baseUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("WV9DQA=="));
            throw null;
        }
        return AppConfig.createService(baseUrl, TrackApi.class);
    }
}
