/*
 * Runs small checks of app helpers under Robolectric: calendar-day comparison, screen width, a
 * string emptiness test, preference storage, the notification-listener check against the secure
 * setting, two OkHttp factories and FragmentProvider's null handling. Before each test,
 * AppUtils.instance is set to the Robolectric application.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import app.inject.FragmentHolder;
import app.inject.FragmentProvider;
import app.net.ListenerFactory;
import app.net.NamedThreadFactory;
import app.notify.NotificationAccess;

import apputil.AppUtils;

import java.util.Calendar;

import okhttp3.EventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private Application app;

    @Before
    public void holder() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.instance = app;
    }

    @Test
    public void sameDayComparesCalendarDaysNotDistance() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 5, 23, 59, 0);
        long late = c.getTimeInMillis();
        // At 23:59, a time two minutes later falls past midnight, so the two times differ in day
        // although they are only two minutes apart. A time 23 hours earlier is 00:59 of the same
        // day, so the second check holds.
        assertFalse(DateUtils.isSameDay(late, late + 2 * 60_000L));
        assertTrue(DateUtils.isSameDay(late, late - 23 * 3600_000L));
    }

    @Test
    public void displayAndPrefs() {
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, DisplayUtils.getScreenWidth());
        // The literal string "null" counts as empty.
        assertTrue(DisplayUtils.isEmptyOrNull("null"));
        assertFalse(DisplayUtils.isEmptyOrNull("x"));
        // commit() writes synchronously, so the value can be read straight back from the
        // "IReader_pref" preferences.
        new PrefManager().editor.putString("k", "v").commit();
        assertEquals("v", app.getSharedPreferences("IReader_pref", 0).getString("k", null));
    }

    @Test
    public void notificationListenerEnabledOnlyForThisPackage() {
        assertFalse(NotificationAccess.isNotificationListenerEnabled());
        // The setting holds package/class entries. The check passes once an entry names this app's
        // package, with any class name.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/x.Listener");
        assertTrue(NotificationAccess.isNotificationListenerEnabled());
    }

    @Test
    public void netFactories() {
        EventListener listener = EventListener.NONE;
        // The factory returns the one listener it was given for any call.
        assertSame(listener, new ListenerFactory(listener).create(new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url("http://localhost/").build())));
        Thread t = new NamedThreadFactory("OkHttp Dispatcher", true).newThread(() -> { });
        assertEquals("OkHttp Dispatcher", t.getName());
        // Threads come out with the fixed name and as daemons.
        assertTrue(t.isDaemon());
    }

    @Test
    public void providerRefusesNull() {
        Fragment fragment = new Fragment();
        assertSame(fragment, new FragmentProvider(new FragmentHolder(fragment)).get());
        try {
            // A holder with a null fragment makes get() throw NullPointerException instead of
            // returning null.
            new FragmentProvider(new FragmentHolder(null)).get();
            org.junit.Assert.fail();
        } catch (NullPointerException expected) {
        }
    }
}
