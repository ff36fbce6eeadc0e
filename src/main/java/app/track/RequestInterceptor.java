package app.track;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Interceptor of the analytics client for requests; the request headers it set are not known, so it passes requests on. */
public final class RequestInterceptor implements Interceptor {
    public static final RequestInterceptor instance = new RequestInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
