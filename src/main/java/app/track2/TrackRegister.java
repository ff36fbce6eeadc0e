package app.track2;

import android.content.Context;

import app.clean.StringDecoder;
import app.track.AppConfig;
import app.track.CoreUtils;

import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import kotlin.Unit;

public final class TrackRegister {

    public static boolean skipRegister;
    public static final TrackRegister instance = new TrackRegister();
    // Serialises the register calls.
    public static final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    /**
     * register
     */
    public final Object register(String key, kotlin.coroutines.Continuation<? super Unit> $completion) {
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "cn.solroto.api.track.TrackRegister", f = "TrackRegister.kt", l = {71, 34, 42}, m = "register")
        final class RegisterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object L$0;
            public Object L$1;
            public Object result;
            public int label;

            public RegisterContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return TrackRegister.this.register(null, this);
            }
        }

        Object $continuation;
        resolveContinuation:
        {
            if ($completion instanceof RegisterContinuation) {
                $continuation = (RegisterContinuation) $completion;
                if ((((RegisterContinuation) $continuation).label & Integer.MIN_VALUE) != 0) {
                    ((RegisterContinuation) $continuation).label -= Integer.MIN_VALUE;
                    break resolveContinuation;
                }
            }

            $continuation = new RegisterContinuation($completion);
        }

        Object $result = ((RegisterContinuation) $continuation).result;
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlinx.coroutines.sync.Mutex mutex;
        switch (((RegisterContinuation) $continuation).label) {
            case 0:
                kotlin.ResultKt.throwOnFailure($result);
                if (!AppConfig.fetchBoolSetting(AppConfig.INSTANCE, false, 1) && !(skipRegister && AppConfig.INSTANCE.getKvStore().decodeBool(AppConfig.INSTANCE.getVersionKey(true), false))) {
                    mutex = TrackRegister.mutex;
                    ((RegisterContinuation) $continuation).L$0 = key;
                    ((RegisterContinuation) $continuation).L$1 = mutex;
                    ((RegisterContinuation) $continuation).label = 1;
                    if (mutex.lock((Object) null, (kotlin.coroutines.Continuation) $continuation) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break;
                } else {
                    return Unit.INSTANCE;
                }
            case 1:
                mutex = (kotlinx.coroutines.sync.Mutex) ((RegisterContinuation) $continuation).L$1;
                key = (String) ((RegisterContinuation) $continuation).L$0;
                kotlin.ResultKt.throwOnFailure($result);
                break;
            case 2:
                mutex = (kotlinx.coroutines.sync.Mutex) ((RegisterContinuation) $continuation).L$1;
                key = (String) ((RegisterContinuation) $continuation).L$0;

                try {
                    kotlin.ResultKt.throwOnFailure($result);
                    RegisterBean registerBean = (RegisterBean) $result;
                    CoreUtils.checkKeyValue(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + (registerBean != null) + StringDecoder.decode("") + registerBean);
                    if (registerBean != null) {
                        TrackCollect.instance.collect(TrackEventParam.Companion.registerDevice(!skipRegister));
                        TrackReport trackReport = TrackReport.INSTANCE;
                        Context context = AppConfig.INSTANCE.getContext();
                        ((RegisterContinuation) $continuation).L$0 = mutex;
                        ((RegisterContinuation) $continuation).L$1 = null;
                        ((RegisterContinuation) $continuation).label = 3;
                        if (trackReport.report(context, (kotlin.coroutines.Continuation) $continuation) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                } catch (Throwable throwable) {
                    mutex.unlock((Object) null);
                    throw throwable;
                }

                mutex.unlock((Object) null);
                return Unit.INSTANCE;
            case 3:
                mutex = (kotlinx.coroutines.sync.Mutex) ((RegisterContinuation) $continuation).L$0;
                try {
                    kotlin.ResultKt.throwOnFailure($result);
                } catch (Throwable throwable) {
                    mutex.unlock((Object) null);
                    throw throwable;
                }
                mutex.unlock((Object) null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        boolean privacyAccepted;
        try {
            privacyAccepted = AppConfig.fetchBoolSetting(AppConfig.INSTANCE, false, 1);
        } catch (Throwable throwable) {
            mutex.unlock((Object) null);
            throw throwable;
        }

        if (privacyAccepted) {
            mutex.unlock((Object) null);
            return Unit.INSTANCE;
        } else {
            try {
                TrackApiClient registerRepository = TrackApiClient.instance;
                ((RegisterContinuation) $continuation).L$0 = key;
                ((RegisterContinuation) $continuation).L$1 = mutex;
                ((RegisterContinuation) $continuation).label = 2;
                Object response = registerRepository.register((kotlin.coroutines.Continuation) $continuation);
                if (response == coroutineSuspended) {
                    return coroutineSuspended;
                }

                $result = response;
                RegisterBean registerBean = (RegisterBean) $result;
                CoreUtils.checkKeyValue(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + (registerBean != null) + StringDecoder.decode("") + registerBean);
                if (registerBean != null) {
                    TrackCollect.instance.collect(TrackEventParam.Companion.registerDevice(!skipRegister));
                    TrackReport trackReport = TrackReport.INSTANCE;
                    Context context = AppConfig.INSTANCE.getContext();
                    ((RegisterContinuation) $continuation).L$0 = mutex;
                    ((RegisterContinuation) $continuation).L$1 = null;
                    ((RegisterContinuation) $continuation).label = 3;
                    if (trackReport.report(context, (kotlin.coroutines.Continuation) $continuation) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
            } catch (Throwable throwable) {
                mutex.unlock((Object) null);
                throw throwable;
            }

            mutex.unlock((Object) null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Requests a registration unless the stored flag is already set, and sets the flag once a udid comes back.
     */
    public final Object registerBecauseATID(kotlin.coroutines.Continuation<? super Unit> $completion) {
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "cn.solroto.api.track.TrackRegister", f = "TrackRegister.kt", l = {71, 51}, m = "registerBecauseATID")
        final class AtidContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object L$0;
            public Object result;
            public int label;

            public AtidContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return TrackRegister.this.registerBecauseATID(this);
            }
        }

        Object $continuation;
        resolveContinuation:
        {
            if ($completion instanceof AtidContinuation) {
                $continuation = (AtidContinuation) $completion;
                if ((((AtidContinuation) $continuation).label & Integer.MIN_VALUE) != 0) {
                    ((AtidContinuation) $continuation).label -= Integer.MIN_VALUE;
                    break resolveContinuation;
                }
            }

            $continuation = new AtidContinuation($completion);
        }

        Object $result = ((AtidContinuation) $continuation).result;
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlinx.coroutines.sync.Mutex mutex;
        switch (((AtidContinuation) $continuation).label) {
            case 0:
                kotlin.ResultKt.throwOnFailure($result);
                mutex = TrackRegister.mutex;
                ((AtidContinuation) $continuation).L$0 = mutex;
                ((AtidContinuation) $continuation).label = 1;
                if (mutex.lock((Object) null, (kotlin.coroutines.Continuation) $continuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                mutex = (kotlinx.coroutines.sync.Mutex) ((AtidContinuation) $continuation).L$0;
                kotlin.ResultKt.throwOnFailure($result);
                break;
            case 2:
                mutex = (kotlinx.coroutines.sync.Mutex) ((AtidContinuation) $continuation).L$0;

                try {
                    kotlin.ResultKt.throwOnFailure($result);
                    RegisterBean registerBean = (RegisterBean) $result;
                    if (registerBean != null) {
                        String udid = registerBean.getUdid();
                        if (!(udid == null || kotlin.text.StringsKt.isBlank(udid))) {
                            AppConfig appConfig = AppConfig.INSTANCE;
                            appConfig.getKvStore().encode(StringDecoder.decode(""), true);
                        }
                    }
                } finally {
                    mutex.unlock((Object) null);
                }

                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        try {
            if (!AppConfig.INSTANCE.getKvStore().decodeBool(StringDecoder.decode(""), false)) {
                TrackApiClient registerRepository = TrackApiClient.instance;
                ((AtidContinuation) $continuation).L$0 = mutex;
                ((AtidContinuation) $continuation).label = 2;
                Object response = registerRepository.register((kotlin.coroutines.Continuation) $continuation);
                if (response == coroutineSuspended) {
                    return coroutineSuspended;
                }

                $result = response;
                RegisterBean registerBean = (RegisterBean) $result;
                if (registerBean != null) {
                    String udid = registerBean.getUdid();
                    if (!(udid == null || kotlin.text.StringsKt.isBlank(udid))) {
                        AppConfig appConfig = AppConfig.INSTANCE;
                        appConfig.getKvStore().encode(StringDecoder.decode(""), true);
                    }
                }
            }
        } catch (Throwable throwable) {
            mutex.unlock((Object) null);
            throw throwable;
        }

        mutex.unlock((Object) null);
        return Unit.INSTANCE;
    }

    /**
     * Requests a registration unless the stored flag is already set, and sets the flag once a udid comes back.
     */
    public final Object registerBecauseLocation(kotlin.coroutines.Continuation<? super Unit> $completion) {
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "cn.solroto.api.track.TrackRegister", f = "TrackRegister.kt", l = {71, 62}, m = "registerBecauseLocation")
        final class LocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object L$0;
            public Object result;
            public int label;

            public LocationContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return TrackRegister.this.registerBecauseLocation(this);
            }
        }

        Object $continuation;
        resolveContinuation:
        {
            if ($completion instanceof LocationContinuation) {
                $continuation = (LocationContinuation) $completion;
                if ((((LocationContinuation) $continuation).label & Integer.MIN_VALUE) != 0) {
                    ((LocationContinuation) $continuation).label -= Integer.MIN_VALUE;
                    break resolveContinuation;
                }
            }

            $continuation = new LocationContinuation($completion);
        }

        Object $result = ((LocationContinuation) $continuation).result;
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlinx.coroutines.sync.Mutex mutex;
        switch (((LocationContinuation) $continuation).label) {
            case 0:
                kotlin.ResultKt.throwOnFailure($result);
                mutex = TrackRegister.mutex;
                ((LocationContinuation) $continuation).L$0 = mutex;
                ((LocationContinuation) $continuation).label = 1;
                if (mutex.lock((Object) null, (kotlin.coroutines.Continuation) $continuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                mutex = (kotlinx.coroutines.sync.Mutex) ((LocationContinuation) $continuation).L$0;
                kotlin.ResultKt.throwOnFailure($result);
                break;
            case 2:
                mutex = (kotlinx.coroutines.sync.Mutex) ((LocationContinuation) $continuation).L$0;

                try {
                    kotlin.ResultKt.throwOnFailure($result);
                    RegisterBean registerBean = (RegisterBean) $result;
                    if (registerBean != null) {
                        String udid = registerBean.getUdid();
                        if (!(udid == null || kotlin.text.StringsKt.isBlank(udid))) {
                            AppConfig appConfig = AppConfig.INSTANCE;
                            appConfig.getKvStore().encode(StringDecoder.decode(""), true);
                        }
                    }
                } finally {
                    mutex.unlock((Object) null);
                }

                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        try {
            if (!AppConfig.INSTANCE.getKvStore().decodeBool(StringDecoder.decode(""), false)) {
                TrackApiClient registerRepository = TrackApiClient.instance;
                ((LocationContinuation) $continuation).L$0 = mutex;
                ((LocationContinuation) $continuation).label = 2;
                Object response = registerRepository.register((kotlin.coroutines.Continuation) $continuation);
                if (response == coroutineSuspended) {
                    return coroutineSuspended;
                }

                $result = response;
                RegisterBean registerBean = (RegisterBean) $result;
                if (registerBean != null) {
                    String udid = registerBean.getUdid();
                    if (!(udid == null || kotlin.text.StringsKt.isBlank(udid))) {
                        AppConfig appConfig = AppConfig.INSTANCE;
                        appConfig.getKvStore().encode(StringDecoder.decode(""), true);
                    }
                }
            }
        } catch (Throwable throwable) {
            mutex.unlock((Object) null);
            throw throwable;
        }

        mutex.unlock((Object) null);
        return Unit.INSTANCE;
    }
}
