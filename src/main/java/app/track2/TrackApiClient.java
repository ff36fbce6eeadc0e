/*
 * Singleton client that sends registration and batch uploads through a lazily built TrackApi and
 * turns each reply into a plain result. register copies the returned device fields into
 * AppConfig's key-value store and, on failure, retries after a short delay, bounded by the shared
 * failCount. appBatch and batchReport post lists, catch errors from the request itself and report
 * success as a Boolean. Each method is a coroutine state machine: a nested continuation records
 * the step label and live values, and resuming re-enters the same method, which dispatches on that
 * label.
 */
package app.track2;

import android.util.Log;

import app.clean.StringDecoder;
import app.track.AppConfig;
import app.track.HeaderInterceptor;

import cn.solroto.api.model.AppBatchItem;
import cn.solroto.api.model.DeviceApiRes;
import cn.solroto.api.model.HeaderBean;
import cn.solroto.api.model.OkBean;
import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.DelayKt;

/**
 * 通用追踪客户端
 */
public final class TrackApiClient {

    public static final TrackApiClient instance = new TrackApiClient();

    /**
     * Built on the first api() call by ApiFactory, so AppConfig.baseUrl must be set before the
     * first request, otherwise that call throws.
     */
    public static final Lazy<TrackApi> apiLazy = LazyKt.lazy(ApiFactory.instance);

    /**
     * Count of consecutive register failures, shared by all callers. Only a completed register
     * resets it to 0, and it rises by one before each retry.
     */
    public static int failCount = 0;

    /** 注册 */
    public final Object register(Continuation<? super RegisterBean> $completion) {
        // Per-call state for register. The label marks the step: 1 awaits the server, 2 awaits the
        // retry delay, 3 awaits the retry call. client keeps the receiver across suspensions.
        @DebugMetadata(c = "cn.solroto.api.track.TrackApiClient", f = "TrackApiClient.kt", l = {30, 50, 52}, m = "register")
        final class RegisterContinuation extends ContinuationImpl {
            public Object client;
            public Object result;
            public int label;

            public RegisterContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this as a resume, so register reuses this object
                // rather than wrapping it again.
                label |= Integer.MIN_VALUE;
                return TrackApiClient.this.register(this);
            }
        }
        RegisterContinuation continuation = null;
        // A continuation of this class is reused only when its sign bit is set, which means it
        // came back through invokeSuspend. A fresh call gets a new one wrapping the caller's
        // continuation, and clearing the bit restores the plain label.
        if ($completion instanceof RegisterContinuation) {
            RegisterContinuation existing = (RegisterContinuation) $completion;
            if ((existing.label & Integer.MIN_VALUE) != 0) {
                existing.label -= Integer.MIN_VALUE;
                continuation = existing;
            }
        }
        if (continuation == null) {
            continuation = new RegisterContinuation($completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        TrackApiClient client;
        // Labels 0 and 1 share the result handling below: label 0 issues the request, and label 1
        // receives its outcome after a suspension.
        if (label == 0 || label == 1) {
            Throwable error = null;
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                client = this;
                try {
                    // api() throws if the base URL is unset; that is caught below and counted as a
                    // failure, just like a network error.
                    TrackApi api = api();
                    HeaderBean headerBean = HeaderInterceptor.instance.buildHeaderBean();
                    continuation.client = this;
                    // Label 1 is stored before the call so that a suspended request resumes in the
                    // else branch below.
                    continuation.label = 1;
                    result = api.registerDevice(headerBean, continuation);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Throwable t) {
                    error = t;
                }
            } else {
                client = (TrackApiClient) continuation.client;
                try {
                    // Rethrows a failed request so that it is handled as an error.
                    ResultKt.throwOnFailure(result);
                } catch (Throwable t) {
                    error = t;
                }
            }

            if (error == null) {
                try {
                    // A reply with null data still counts as success: nothing is stored, failCount
                    // resets and null is returned.
                    RegisterBean bean = ((DeviceApiRes<RegisterBean>) result).getData();

                    if (bean != null) {
                        String bucketId = bean.getBucket_id();
                        if (bucketId == null) {
                            bucketId = "";
                        }
                        String udid = bean.getUdid();
                        if (udid == null) {
                            udid = "";
                        }

                        AppConfig config = AppConfig.INSTANCE;
                        String riskAdvice = bean.getRisk_advice();
                        if (riskAdvice == null) riskAdvice = "";
                        // Each field is written to the shared key-value store under a decoded key.
                        // Risk score and risk level are written as ints only when present.
                        config.getKvStore().encode(StringDecoder.decode(""), riskAdvice);

                        Integer risk_score = bean.getRisk_score();
                        if (risk_score != null)
                            config.getKvStore().encode(StringDecoder.decode(""), risk_score.intValue());

                        String riskTags = bean.getRisk_tags();
                        if (riskTags == null) riskTags = "";
                        config.getKvStore().encode(StringDecoder.decode(""), riskTags);

                        config.getKvStore().encode(StringDecoder.decode(""), udid);
                        config.getKvStore().encode(StringDecoder.decode(""), bucketId);

                        String activation_time = bean.getActivation_time();
                        if (activation_time == null) activation_time = "";
                        config.getKvStore().encode(StringDecoder.decode(""), activation_time);

                        String market_code = bean.getMarket_code();
                        config.getKvStore().encode(StringDecoder.decode(""), market_code);

                        Integer risk_level = bean.getRisk_level();
                        if (risk_level != null)
                            config.getKvStore().encode(StringDecoder.decode(""), risk_level.intValue());

                        config.getKvStore().encode(config.getVersionKey(TrackRegister.skipRegister), true);
                    }

                    // Any completed attempt clears the shared failure count, so a later failure
                    // gets the full retry budget again.
                    failCount = 0;
                    return bean;
                } catch (Throwable t) {
                    error = t;
                }
            }

            // Every failure path reaches this point, including a failed cast or read of the reply.
            error.printStackTrace();
            Log.e(StringDecoder.decode(""),  StringDecoder.decode(""), error);

            // Example: attempts made with failCount 0, 1 and 2 each fail and retry, which raises
            // it to 3; the fourth failure returns null. failCount is not reset here, so the next
            // register call after that makes a single attempt and returns null if it fails.
            if (failCount >= 3) {
                return null;
            }
            // 失败后延迟200ms再重试
            continuation.client = client;
            // Label 2 makes the resumed delay continue at the retry step with the saved client.
            continuation.label = 2;
            if (DelayKt.delay(200L, continuation) == suspended) {
                return suspended;
            }
        } else if (label == 2) {
            client = (TrackApiClient) continuation.client;
            ResultKt.throwOnFailure(result);
        } else if (label == 3) {
            ResultKt.throwOnFailure(result);
            // Label 3 means the retry call had suspended; its result becomes this call's result.
            return (RegisterBean) result;
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // The retry runs register again with this continuation at label 3, and because its sign
        // bit is clear the nested call wraps it in new state. client is cleared because nothing
        // after the retry reads it.
        failCount++;
        continuation.client = null;
        continuation.label = 3;
        result = client.register(continuation);
        if (result == suspended) {
            return suspended;
        }
        return (RegisterBean) result;
    }

    /**
     * Uploads app items and returns true only when the reply's data has ok set to true. Missing
     * data, a missing flag, or any error from building the api or sending the request all give
     * false.
     */
    public final Object appBatch(List<AppBatchItem> body, Continuation<? super Boolean> $completion) {
        // Label 0 comes before the request, and label 1 after it has suspended.
        @DebugMetadata(c = "cn.solroto.api.track.TrackApiClient", f = "TrackApiClient.kt", l = 100, m = "appBatch")
        final class AppBatchContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public AppBatchContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return TrackApiClient.this.appBatch(null, this);
            }
        }
        AppBatchContinuation continuation = null;
        if ($completion instanceof AppBatchContinuation) {
            AppBatchContinuation existing = (AppBatchContinuation) $completion;
            if ((existing.label & Integer.MIN_VALUE) != 0) {
                existing.label -= Integer.MIN_VALUE;
                continuation = existing;
            }
        }
        if (continuation == null) {
            continuation = new AppBatchContinuation($completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        if (label == 0) {
            // A failure passed to the first step is rethrown outside the try, so it reaches the
            // caller instead of turning into false.
            ResultKt.throwOnFailure(result);
        }
        boolean hasSucceed = false;
        try {
            if (label == 0) {
                TrackApi api = api();
                continuation.label = 1;
                result = api.postAppBatch(body, continuation);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            OkBean data = ((DeviceApiRes<OkBean>) result).getData();
            if (data != null) {
                Boolean ok = data.getOk();
                if (ok != null) {
                    hasSucceed = ok;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return hasSucceed;
    }

    /**
     * Uploads events and returns whether the server accepted them: code 400001 counts as success
     * whatever the data, and otherwise the data's ok flag decides, with a missing flag meaning
     * false. A one second delay follows each decided reply before it returns, spacing out
     * consecutive batches; any thrown error gives false without the delay.
     */
    public final Object batchReport(List<TrackEventParam> events, Continuation<? super Boolean> $completion) {
        // Label 1 awaits the request and label 2 awaits the delay; success carries the decision
        // across the delay.
        @DebugMetadata(c = "cn.solroto.api.track.TrackApiClient", f = "TrackApiClient.kt", l = {76, 86}, m = "batchReport")
        final class BatchReportContinuation extends ContinuationImpl {
            public boolean success;
            public Object result;
            public int label;

            public BatchReportContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return TrackApiClient.this.batchReport(null, this);
            }
        }
        BatchReportContinuation continuation = null;
        if ($completion instanceof BatchReportContinuation) {
            BatchReportContinuation existing = (BatchReportContinuation) $completion;
            if ((existing.label & Integer.MIN_VALUE) != 0) {
                existing.label -= Integer.MIN_VALUE;
                continuation = existing;
            }
        }
        if (continuation == null) {
            continuation = new BatchReportContinuation($completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0 && label != 1 && label != 2) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        if (label == 0) {
            ResultKt.throwOnFailure(result);
        }
        boolean success;
        try {
            // Resumed after the delay, so it returns the decision saved before it. A failed delay
            // is rethrown and caught below, which gives false.
            if (label == 2) {
                success = continuation.success;
                ResultKt.throwOnFailure(result);
                return success;
            }
            if (label == 0) {
                TrackApi api = api();
                continuation.label = 1;
                result = api.postEventBatch(events, continuation);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }

            // 返回码400001也视为成功
            DeviceApiRes<OkBean> res = (DeviceApiRes<OkBean>) result;
            Integer data = res.getCode();
            // Example: code 400001 with null data returns true, while any other code with data
            // whose ok is false returns false.
            if (data != null && data == 400001) {
                success = true;
            } else {
                OkBean okBean = res.getData();
                Boolean ok = okBean == null ? null : okBean.getOk();
                success = ok == null ? false : ok.booleanValue();
            }
            //延迟1秒
            continuation.success = success;
            // Saved before suspending because the resume path reads the decision from the
            // continuation, not from the local variable.
            continuation.label = 2;
            if (DelayKt.delay(1000L, continuation) == suspended) {
                return suspended;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Forces apiLazy: the first call runs ApiFactory, and later calls return the cached TrackApi.
     */
    public final TrackApi api() {
        return apiLazy.getValue();
    }
}
