/*
 * Gathers static helpers used by the app. getOuid reads an open ID through a bound system service.
 * A set of factories turns a union name such as "chuanshanjia" or "topon" into the matching
 * AdAdapter for interstitial, native, banner, reward-video and splash slots, with app IDs read
 * from string resources. handleSwipeRelease settles a swiped row view and tells a tap apart from a
 * swipe, and requirePositive checks an argument. The interface callbacks and extra constructors do
 * nothing, apart from create and the cast in onValue.
 */
package app.clean;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import cn.ixravan.mad.gromore.GMInterstitialAdapter;
import cn.ixravan.mad.gromore.GMNativeAdapter;
import cn.ixravan.mad.gromore.GMRewardVideoAdapter;
import cn.ixravan.mad.gromore.GMSplashAdapter;

import com.tranquility.apparatus.R;

import java.util.LinkedHashMap;

import adapters.AdAdapter;
import bqtinterstitial.BqtInterstitialAd;
import bqtnative.BqtNativeAd;
import bqtreward.BqtRewardVideoAd;
import bqtsplash.BqtSplashAd;
import csj.CsjBannerAd;
import csj.CsjInterstitialAd;
import csj.CsjRewardVideoAd;
import csj.CsjSplashAd;
import factory.InstanceFactory;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import ks.KsBannerAd;
import ks.KsInterstitialAd;
import ks.KsRewardVideoAd;
import ks.KsSplashAd;
import lifecycle.LifecycleCallback;
import observer.ValueObserver;
import openid.OuidHelper;
import sdk.DeviceIdSdk;
import swipe.DownPos;
import swipe.DownTime;
import swipe.SwipeAnimState;
import topon.ToponBannerAd;
import topon.ToponInterstitialAd;
import topon.ToponNativeAd;
import topon.ToponRewardVideoAd;
import topon.ToponSplashAd;
import ylh.YlhBannerAd;
import ylh.YlhInterstitialAd;
import ylh.YlhRewardVideoAd;
import ylh.YlhSplashAd;

public class CleanStrategyC implements CompletableObserver, ValueObserver, InstanceFactory, LifecycleCallback, CleanStrategyBase {
    public CleanStrategyC() {}

    /**
     * Callers must be off the main thread and after DeviceIdSdk.initialized is set; otherwise
     * this throws. Every failure path returns an empty string instead of throwing.
     */
    public static String getOuid(Context context) {
        // Without DeviceIdSdk.initialized the method falls through to the RuntimeException at the
        // end.
        if (DeviceIdSdk.initialized) {
            OuidHelper ouidHelper = OuidHelper.Holder.instance;
            Context applicationContext = context.getApplicationContext();
            // Holding the helper's monitor serializes callers, so two threads cannot start a bind
            // at the same time or read while a connection is being set up.
            synchronized (ouidHelper) {
                // The check runs before any bind or wait, because the wait below can block for up
                // to three seconds.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalStateException("Cannot run on MainThread");
                }
                // No connection yet: bind to the open ID service named by package and action, then
                // wait for it to connect.
                if (ouidHelper.service == null) {
                    Intent intentService = new Intent();
                    intentService.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                    intentService.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                    String ouid = "";
                    // bindService returns false when the service cannot be found or bound, and the
                    // wait is then skipped, so ouid stays empty.
                    if (applicationContext.bindService(intentService, ouidHelper.connection, Context.BIND_AUTO_CREATE)) { // BIND_AUTO_CREATE == 1
                        synchronized (ouidHelper.lock) {
                            try {
                                // Waits at most 3000 ms on the helper's lock. Whether service is
                                // set depends on ouidHelper.connection, which is not in this
                                // class.
                                ouidHelper.lock.wait(3000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Service still null after the wait or a failed bind, so "" is returned.
                    if (ouidHelper.service != null) {
                        try {
                            ouid = ouidHelper.readOuid(applicationContext, "OUID");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    return ouid;
                }
                // Already connected, so the ID is read directly without binding again.
                try {
                    return ouidHelper.readOuid(applicationContext, "OUID");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }
        throw new RuntimeException("SDK Need Init First!");
    }

    /**
     * Returns null for a null activity or an unknown union name. A null union throws
     * NullPointerException, because a Java switch on a null String does.
     */
    public static final AdAdapter createInterstitialAd(final Activity activity, String union, String adId) {
        if (activity == null) return null;
        switch (union) {
            case "baiqingteng":
                String bqtAppId = activity.getString(R.string.BQT_APPID);
                return new BqtInterstitialAd(activity, bqtAppId, adId);
            case "chuanshanjia":
                String csjAppId = activity.getString(R.string.CSJ_APPID);
                return new CsjInterstitialAd(activity, csjAppId, adId);
            case "youlianghui":
                String ylhAppId = activity.getString(R.string.YLH_APPID);
                return new YlhInterstitialAd(activity, ylhAppId, adId);
            case "mplan":
                // a failing adapter constructor yields null
                try {
                    return new GMInterstitialAdapter(activity, adId);
                } catch (Throwable e) {
                    return null;
                }
            case "kuaishou":
                String ksAppId = activity.getString(R.string.KS_APPID);
                return new KsInterstitialAd(activity, ksAppId, adId);
            // The topon and mplan constructors are wrapped because catching Throwable also covers
            // Errors, which then give null instead of reaching the caller.
            case "topon":
                try {
                    return new ToponInterstitialAd(activity, adId);
                } catch (Throwable e) {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Only "topon" and "mplan" give an adapter. Because equals is used, a null union returns null
     * here instead of throwing.
     */
    public static final AdAdapter createNativeAd(Context context, String union, String adId) {
        if ("topon".equals(union)) {
            try {
                return new ToponNativeAd(context, adId);
            } catch (Throwable e) {
                return null;
            }
        } else if ("mplan".equals(union)) {
            try {
                return new GMNativeAdapter(context, adId);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Unlike the interstitial and reward factories, there is no null check, so a null context
     * fails on getString for the unions that read an app ID.
     */
    public static final AdAdapter createBannerAd(Context context, String union, String adId) {
        switch (union) {
            // The "baiqingteng" banner is built as a BqtNativeAd.
            case "baiqingteng":
                String bqtAppId = context.getString(R.string.BQT_APPID);
                return new BqtNativeAd(context, bqtAppId, adId);
            case "chuanshanjia":
                String csjAppId = context.getString(R.string.CSJ_APPID);
                return new CsjBannerAd(context, csjAppId, adId);
            case "youlianghui":
                String ylhAppId = context.getString(R.string.YLH_APPID);
                return new YlhBannerAd(context, ylhAppId, adId);
            case "mplan":
                try {
                    return new GMNativeAdapter(context, adId);
                } catch (Throwable e) {
                    return null;
                }
            case "kuaishou":
                String ksAppId = context.getString(R.string.KS_APPID);
                return new KsBannerAd(context, ksAppId, adId);
            case "topon":
                try {
                    String toponAppId = context.getString(R.string.TOPON_APPID);
                    return new ToponBannerAd(context, toponAppId, adId);
                } catch (Throwable e) {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Same union mapping and null handling as createInterstitialAd, but it builds reward-video
     * adapters.
     */
    public static final AdAdapter createRewardVideoAd(Activity activity, String union, String adId) {
        if (activity == null) return null;
        switch (union) {
            case "baiqingteng":
                String bqtAppId = activity.getString(R.string.BQT_APPID);
                return new BqtRewardVideoAd(activity, bqtAppId, adId);
            case "chuanshanjia":
                String csjAppId = activity.getString(R.string.CSJ_APPID);
                return new CsjRewardVideoAd(activity, csjAppId, adId);
            case "youlianghui":
                String ylhAppId = activity.getString(R.string.YLH_APPID);
                return new YlhRewardVideoAd(activity, ylhAppId, adId);
            case "mplan":
                try {
                    return new GMRewardVideoAdapter(activity, adId);
                } catch (Throwable e) {
                    return null;
                }
            case "kuaishou":
                String ksAppId = activity.getString(R.string.KS_APPID);
                // Kuaishou's reward constructor takes a fourth argument, passed here as an empty
                // string.
                return new KsRewardVideoAd(activity, ksAppId, adId, "");
            case "topon":
                try {
                    return new ToponRewardVideoAd(activity, adId);
                } catch (Throwable e) {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * No null check on activity; a null union throws NullPointerException, and an unknown one
     * returns null.
     */
    public static final AdAdapter createSplashAd(Activity activity, String union, String adId) {
        switch (union) {
            case "baiqingteng":
                String bqtAppId = activity.getString(R.string.BQT_APPID);
                return new BqtSplashAd(activity, bqtAppId, adId);
            case "chuanshanjia":
                String csjAppId = activity.getString(R.string.CSJ_APPID);
                return new CsjSplashAd(activity, csjAppId, adId);
            case "youlianghui":
                String ylhAppId = activity.getString(R.string.YLH_APPID);
                return new YlhSplashAd(activity, ylhAppId, adId);
            case "mplan":
                try {
                    return new GMSplashAdapter(activity, adId);
                } catch (Throwable e) {
                    return null;
                }
            case "kuaishou":
                String ksAppId = activity.getString(R.string.KS_APPID);
                return new KsSplashAd(activity, ksAppId, adId);
            case "topon":
                try {
                    return new ToponSplashAd(activity, adId);
                } catch (Throwable e) {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Called when the touch is released. The swipe is measured by the view's translationX,
     * leftWidth and rightWidth are the widths it can open by in each direction, and
     * downPos/downTime hold what was recorded at touch-down.
     */
    public static final void handleSwipeRelease(final SwipeAnimState swipeAnimState, final DownPos downPosX, final DownPos downPosY, final DownTime downTime, final View view, final float leftWidth, final float rightWidth) {
        float translationX = view.getTranslationX();
        if (translationX == 0.0f) {
            // not swiped: a short touch that barely moved counts as a click
            float dx = Math.abs(view.getTranslationX() - downPosX.value);
            float dy = Math.abs(view.getTranslationY() - downPosY.value);
            // A click needs under 50 ms since touch-down and under 10 px on each axis, measured
            // against the recorded down values. For example, 30 ms with dx 4 and dy 2 clicks, and
            // 80 ms does not.
            if (System.currentTimeMillis() - downTime.value < 50 && dx < 10.0f && dy < 10.0f) {
                view.performClick();
            }
            return;
        }
        // snap fully open once past half the width, otherwise back to 0
        float target = 0.0f;
        // With rightWidth 200, translationX 120 is not below 100 and snaps to 200, while 80 snaps
        // to 0. With leftWidth 200, -120 is below -100 and snaps to -200.
        if (translationX > 0.0f) {
            if (!(translationX < rightWidth / 2)) {
                target = rightWidth;
            }
        } else if (translationX < (-leftWidth) / 2) {
            target = -leftWidth;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", translationX, target);
        // The animator is stored in the shared state before it starts, so the caller keeps a
        // handle to the running animation.
        swipeAnimState.animator = animator;
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * Returns value unchanged when it is at least 1. For example, value 0 with name "count" throws
     * "count > 0 required but it was 0".
     */
    public static int requirePositive(int value, String name) {
        if (value > 0) {
            return value;
        }
        throw new IllegalArgumentException(name + " > 0 required but it was " + value);
    }

    @Override
    public Object create() {
        // Each call returns a new, empty, insertion-ordered map.
        return new LinkedHashMap<>();
    }

    @Override
    public void onValue(Object value) {
        // The value is only cast and not used, so a non-Long throws ClassCastException, and null
        // passes.
        Long number = (Long) value;
    }

    /**
     * Both extra constructors ignore their argument.
     */
    public CleanStrategyC(Object value) {}

    public CleanStrategyC(int value) {}

    /**
     * These observer and lifecycle callbacks do nothing.
     */
    @Override
    public void onSubscribe(Disposable handle) {}

    @Override
    public void onComplete() {}

    @Override
    public void onDestroy() {}

    @Override
    public void onError(Throwable e) {}
}
