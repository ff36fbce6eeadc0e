package callback;

import android.content.Context;

import com.igexin.sdk.message.GTNotificationMessage;

/** What a tap on a push notification does (GetuiIntentService hands the tap to it). */
public interface NotificationClickHandler {
    void invoke(Context context, GTNotificationMessage msg);
}
