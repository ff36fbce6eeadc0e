package app.track2;

import android.content.Context;

import app.clean.StringDecoder;
import app.track.AppConfig;
import app.track.CoreUtils;

import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import hb.l_2;

public final class TrackRegister {

    public static boolean skipRegister;
    public static final TrackRegister instance = new TrackRegister();
    // Serialises the register calls.
    public static final hc.b_2 mutex = m4.a_2.d(false, 1);

    /**
     * register
     */
    public final Object register(String key, kb.d<? super l_2> $completion) {
        @mb.e_2(c = "cn.solroto.api.track.TrackRegister", f = "TrackRegister.kt", l = {71, 34, 42}, m = "register")
        final class RegisterContinuation extends mb.c_2 {
            public Object L$0;
            public Object L$1;
            public Object result;
            public int label;

            public RegisterContinuation(kb.d completion) {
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
        Object coroutineSuspended = lb.a_2.COROUTINE_SUSPENDED;
        hc.b_2 mutex;
        switch (((RegisterContinuation) $continuation).label) {
            case 0:
                a2.f.y($result);
                if (!AppConfig.isPrivacyAccepted$default(AppConfig.INSTANCE, false, 1) && !(skipRegister && AppConfig.INSTANCE.getKvStore().decodeBool(AppConfig.INSTANCE.getVersionKey(true), false))) {
                    mutex = TrackRegister.mutex;
                    ((RegisterContinuation) $continuation).L$0 = key;
                    ((RegisterContinuation) $continuation).L$1 = mutex;
                    ((RegisterContinuation) $continuation).label = 1;
                    if (((hc.c_2) mutex).b((Object) null, (kb.d) $continuation) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break;
                } else {
                    return l_2.a;
                }
            case 1:
                mutex = (hc.b_2) ((RegisterContinuation) $continuation).L$1;
                key = (String) ((RegisterContinuation) $continuation).L$0;
                a2.f.y($result);
                break;
            case 2:
                mutex = (hc.b_2) ((RegisterContinuation) $continuation).L$1;
                key = (String) ((RegisterContinuation) $continuation).L$0;

                try {
                    a2.f.y($result);
                    RegisterBean registerBean = (RegisterBean) $result;
                    CoreUtils.checkKeyValue(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + (registerBean != null) + StringDecoder.decode("") + registerBean);
                    if (registerBean != null) {
                        EventTracker.INSTANCE.track(TrackEventParam.Companion.registerDevice(!skipRegister));
                        TrackReport trackReport = TrackReport.INSTANCE;
                        Context context = AppConfig.INSTANCE.getContext();
                        ((RegisterContinuation) $continuation).L$0 = mutex;
                        ((RegisterContinuation) $continuation).L$1 = null;
                        ((RegisterContinuation) $continuation).label = 3;
                        if (trackReport.report(context, (kb.d) $continuation) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                } catch (Throwable throwable) {
                    mutex.a((Object) null);
                    throw throwable;
                }

                mutex.a((Object) null);
                return l_2.a;
            case 3:
                mutex = (hc.b_2) ((RegisterContinuation) $continuation).L$0;
                try {
                    a2.f.y($result);
                } catch (Throwable throwable) {
                    mutex.a((Object) null);
                    throw throwable;
                }
                mutex.a((Object) null);
                return l_2.a;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        boolean privacyAccepted;
        try {
            privacyAccepted = AppConfig.isPrivacyAccepted$default(AppConfig.INSTANCE, false, 1);
        } catch (Throwable throwable) {
            mutex.a((Object) null);
            throw throwable;
        }

        if (privacyAccepted) {
            mutex.a((Object) null);
            return l_2.a;
        } else {
            try {
                RegisterRepository registerRepository = RegisterRepository.INSTANCE;
                ((RegisterContinuation) $continuation).L$0 = key;
                ((RegisterContinuation) $continuation).L$1 = mutex;
                ((RegisterContinuation) $continuation).label = 2;
                Object response = registerRepository.requestRegister((kb.d) $continuation);
                if (response == coroutineSuspended) {
                    return coroutineSuspended;
                }

                $result = response;
                RegisterBean registerBean = (RegisterBean) $result;
                CoreUtils.checkKeyValue(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + (registerBean != null) + StringDecoder.decode("") + registerBean);
                if (registerBean != null) {
                    EventTracker.INSTANCE.track(TrackEventParam.Companion.registerDevice(!skipRegister));
                    TrackReport trackReport = TrackReport.INSTANCE;
                    Context context = AppConfig.INSTANCE.getContext();
                    ((RegisterContinuation) $continuation).L$0 = mutex;
                    ((RegisterContinuation) $continuation).L$1 = null;
                    ((RegisterContinuation) $continuation).label = 3;
                    if (trackReport.report(context, (kb.d) $continuation) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
            } catch (Throwable throwable) {
                mutex.a((Object) null);
                throw throwable;
            }

            mutex.a((Object) null);
            return l_2.a;
        }
    }

    /**
     * Requests a registration unless the stored flag is already set, and sets the flag once a udid comes back.
     */
    public final Object registerBecauseATID(kb.d<? super l_2> $completion) {
        @mb.e_2(c = "cn.solroto.api.track.TrackRegister", f = "TrackRegister.kt", l = {71, 51}, m = "registerBecauseATID")
        final class AtidContinuation extends mb.c_2 {
            public Object L$0;
            public Object result;
            public int label;

            public AtidContinuation(kb.d completion) {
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
        Object coroutineSuspended = lb.a_2.COROUTINE_SUSPENDED;
        hc.b_2 mutex;
        switch (((AtidContinuation) $continuation).label) {
            case 0:
                a2.f.y($result);
                mutex = TrackRegister.mutex;
                ((AtidContinuation) $continuation).L$0 = mutex;
                ((AtidContinuation) $continuation).label = 1;
                if (((hc.c_2) mutex).b((Object) null, (kb.d) $continuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                mutex = (hc.b_2) ((AtidContinuation) $continuation).L$0;
                a2.f.y($result);
                break;
            case 2:
                mutex = (hc.b_2) ((AtidContinuation) $continuation).L$0;

                try {
                    a2.f.y($result);
                    RegisterBean registerBean = (RegisterBean) $result;
                    if (registerBean != null) {
                        String udid = registerBean.getUdid();
                        if (!(udid == null || zb.l_2.G(udid))) {
                            AppConfig appConfig = AppConfig.INSTANCE;
                            appConfig.getKvStore().encode(StringDecoder.decode(""), true);
                        }
                    }
                } finally {
                    mutex.a((Object) null);
                }

                return l_2.a;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        try {
            if (!AppConfig.INSTANCE.getKvStore().decodeBool(StringDecoder.decode(""), false)) {
                RegisterRepository registerRepository = RegisterRepository.INSTANCE;
                ((AtidContinuation) $continuation).L$0 = mutex;
                ((AtidContinuation) $continuation).label = 2;
                Object response = registerRepository.requestRegister((kb.d) $continuation);
                if (response == coroutineSuspended) {
                    return coroutineSuspended;
                }

                $result = response;
                RegisterBean registerBean = (RegisterBean) $result;
                if (registerBean != null) {
                    String udid = registerBean.getUdid();
                    if (!(udid == null || zb.l_2.G(udid))) {
                        AppConfig appConfig = AppConfig.INSTANCE;
                        appConfig.getKvStore().encode(StringDecoder.decode(""), true);
                    }
                }
            }
        } catch (Throwable throwable) {
            mutex.a((Object) null);
            throw throwable;
        }

        mutex.a((Object) null);
        return l_2.a;
    }

    /**
     * Requests a registration unless the stored flag is already set, and sets the flag once a udid comes back.
     */
    public final Object registerBecauseLocation(kb.d<? super l_2> $completion) {
        @mb.e_2(c = "cn.solroto.api.track.TrackRegister", f = "TrackRegister.kt", l = {71, 62}, m = "registerBecauseLocation")
        final class LocationContinuation extends mb.c_2 {
            public Object L$0;
            public Object result;
            public int label;

            public LocationContinuation(kb.d completion) {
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
        Object coroutineSuspended = lb.a_2.COROUTINE_SUSPENDED;
        hc.b_2 mutex;
        switch (((LocationContinuation) $continuation).label) {
            case 0:
                a2.f.y($result);
                mutex = TrackRegister.mutex;
                ((LocationContinuation) $continuation).L$0 = mutex;
                ((LocationContinuation) $continuation).label = 1;
                if (((hc.c_2) mutex).b((Object) null, (kb.d) $continuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                mutex = (hc.b_2) ((LocationContinuation) $continuation).L$0;
                a2.f.y($result);
                break;
            case 2:
                mutex = (hc.b_2) ((LocationContinuation) $continuation).L$0;

                try {
                    a2.f.y($result);
                    RegisterBean registerBean = (RegisterBean) $result;
                    if (registerBean != null) {
                        String udid = registerBean.getUdid();
                        if (!(udid == null || zb.l_2.G(udid))) {
                            AppConfig appConfig = AppConfig.INSTANCE;
                            appConfig.getKvStore().encode(StringDecoder.decode(""), true);
                        }
                    }
                } finally {
                    mutex.a((Object) null);
                }

                return l_2.a;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        try {
            if (!AppConfig.INSTANCE.getKvStore().decodeBool(StringDecoder.decode(""), false)) {
                RegisterRepository registerRepository = RegisterRepository.INSTANCE;
                ((LocationContinuation) $continuation).L$0 = mutex;
                ((LocationContinuation) $continuation).label = 2;
                Object response = registerRepository.requestRegister((kb.d) $continuation);
                if (response == coroutineSuspended) {
                    return coroutineSuspended;
                }

                $result = response;
                RegisterBean registerBean = (RegisterBean) $result;
                if (registerBean != null) {
                    String udid = registerBean.getUdid();
                    if (!(udid == null || zb.l_2.G(udid))) {
                        AppConfig appConfig = AppConfig.INSTANCE;
                        appConfig.getKvStore().encode(StringDecoder.decode(""), true);
                    }
                }
            }
        } catch (Throwable throwable) {
            mutex.a((Object) null);
            throw throwable;
        }

        mutex.a((Object) null);
        return l_2.a;
    }
}
