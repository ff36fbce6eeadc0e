/*
 * Checks the push service's client-id storage and its click routing. A received client id must be
 * saved under "getui_cid" in the "global" shared preferences. With the click handler left alone, a
 * tap must start MainActivity. With ViewClickBinder.clickHandler replaced, the tap must go to that
 * handler with the same message object.
 */
package com.solroto.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTNotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import callback.NotificationClickHandler;
import common.ViewClickBinder;

@RunWith(RobolectricTestRunner.class)
public class GetuiIntentServiceTest {
    @Test
    public void storesTheClientIdAndHandsClicksToTheHandler() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, so the service is a working Context that can be
        // passed as the callbacks' context argument.
        GetuiIntentService service = Robolectric.buildService(GetuiIntentService.class).create().get();
        service.onReceiveClientId(service, "cid-1");
        assertEquals("cid-1", app.getSharedPreferences("global", Context.MODE_PRIVATE).getString("getui_cid", null));

        // by default a tap opens the app's launcher screen
        service.onNotificationMessageClicked(service, new GTNotificationMessage());
        // Robolectric records started intents; if nothing was started this returns null, and
        // getComponent then throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.solroto.app.ui.main.MainActivity", started.getComponent().getClassName());

        // clickHandler is a static field that every test shares, so the original is saved here and
        // put back in the finally block even if the assertion fails.
        NotificationClickHandler saved = ViewClickBinder.clickHandler;
        List<GTNotificationMessage> clicks = new ArrayList<>();
        ViewClickBinder.clickHandler = (context, msg) -> clicks.add(msg);
        try {
            GTNotificationMessage msg = new GTNotificationMessage();
            service.onNotificationMessageClicked(service, msg);
            // assertSame checks identity: the handler must receive the exact message instance.
            assertSame(msg, clicks.get(0));
        } finally {
            ViewClickBinder.clickHandler = saved;
        }
    }
}
