/*
 * HTTP endpoint declarations for device registration and batched app and event uploads. Each
 * method takes its request body and a Continuation, so callers invoke it from suspending code and
 * receive a DeviceApiRes wrapper.
 */
package app.track2;

import cn.solroto.api.model.AppBatchItem;
import cn.solroto.api.model.DeviceApiRes;
import cn.solroto.api.model.HeaderBean;
import cn.solroto.api.model.OkBean;
import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/** 追踪API接口 */
public interface TrackApi {

    @PUT("/track/app/batch")
    Object postAppBatch(@Body List<AppBatchItem> body, Continuation<? super DeviceApiRes<OkBean>> $completion);

    /**
     * The reply's data carries the registration fields that TrackApiClient.register copies into
     * the key-value store.
     */
    @POST("/client/device")
    Object registerDevice(
            @Body HeaderBean body,
            Continuation<? super DeviceApiRes<RegisterBean>> $completion
    );

    @POST("/track/event/batch")
    Object postEventBatch(
            @Body List<TrackEventParam> body,
            Continuation<? super DeviceApiRes<OkBean>> $completion
    );
}
