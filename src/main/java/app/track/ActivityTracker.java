package app.track;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.clean.StringDecoder;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /** The app's one tracker, registered on the Application at start. */
    public static final ActivityTracker callbacks = new ActivityTracker();

    /** The activity on top, or null when none is alive. */
    public static Activity currentActivity() {
        return callbacks.activities.peekLast();
    }

    public final LinkedList<Activity> activities = new LinkedList<>();
    public final List<AppStateCallback> listeners = new ArrayList<>();
    public boolean isBackground = true;
    public int startedCount;
    public int changingConfigCount;

    public final void dispatchForegroundChanged(boolean foreground) {
        for(AppStateCallback it : this.listeners) {
            it.onForegroundChanged(foreground);
        }
    }

    public final void moveToTop(Activity activity) {
        if (CollectionsKt.contains(this.activities, activity)) {
            if (!Intrinsics.areEqual(activities.getLast(), activity)) {
                this.activities.remove(activity);
                this.activities.addLast(activity);
            }
        } else {
            this.activities.addLast(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        this.moveToTop(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        this.activities.remove(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        this.moveToTop(activity);
        if (this.isBackground) {
            this.isBackground = false;
            this.dispatchForegroundChanged(true);
        }

        for(AppStateCallback it : this.listeners) {
            it.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String paramName;
        paramName = StringDecoder.decode("");
        Intrinsics.checkNotNullParameter(activity, paramName);
        if (!this.isBackground) {
            this.moveToTop(activity);
        }
        // a start that follows a configuration-change stop only balances that stop
        int _tmp = this.changingConfigCount;
        if (_tmp < 0) {
            this.changingConfigCount = _tmp + 1;
        } else {
            this.startedCount++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (activity.isChangingConfigurations()) {
            this.changingConfigCount--;
        } else if (--this.startedCount <= 0) {
            this.isBackground = true;
            this.dispatchForegroundChanged(false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(outState, StringDecoder.decode(""));
    }
}
