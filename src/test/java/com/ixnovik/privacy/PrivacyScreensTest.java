/*
 * Drives the privacy screens in Robolectric activities: the Mine page, the web document page, the
 * two consent dialogs, the settings host activity and the tool settings screen. Each click is
 * checked through the next intent its host started, which nextStarted reads. assertOpensDocument
 * then compares that intent's target class and its "title" and "url" extras. The expected URLs
 * come from the USER, PRIVACY and FEEDBACK string resources, so the tests follow whatever those
 * resources hold.
 */
package com.ixnovik.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnovik.privacy.ui.FirstDialogFragment;
import com.ixnovik.privacy.ui.PrivacySettingsActivity;
import com.ixnovik.privacy.ui.PrivacySettingsFragment;
import com.ixnovik.privacy.ui.PrivacyWebViewActivity;
import com.ixnovik.privacy.ui.SecondDialogFragment;
import com.ixnovik.toolbox.settings.ToolSettingsActivity;
import com.tranquility.apparatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/** D1 Mine page, D2 document page, D3 consent dialogs, D4/D5 settings screens. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest {

    /** The app's start: its content provider sets the application holder the Mine page reads. */
    @Before
    public void startApp() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Acquiring a client for the app's provider authority makes Robolectric create that
        // provider. The client is closed at once, because only the provider's creation is needed.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".util_kit.provider").close();
    }

    private static Intent nextStarted(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next click's
        // intent and never rereads an old one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensDocument(Intent intent, String title, String url) {
        // Every document opens in PrivacyWebViewActivity; only the title and url extras differ.
        assertEquals(PrivacyWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void minePageOpensTheDocumentsAndShowsTheVersion() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrivacySettingsFragment page = new PrivacySettingsFragment();
        // commitNow attaches the page synchronously, and idling the main looper then runs whatever
        // the page posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        page.getBinding().itemService.performClick();
        // Each click is checked before the next one, because the started intents are consumed in
        // order.
        assertOpensDocument(nextStarted(host), "用户协议", host.getString(R.string.USER));
        page.getBinding().itemPrivacy.performClick();
        assertOpensDocument(nextStarted(host), "隐私政策", host.getString(R.string.PRIVACY));
        page.getBinding().itemFeedback.performClick();
        assertOpensDocument(nextStarted(host), "用户反馈", host.getString(R.string.FEEDBACK));
        assertEquals("1.0.0", page.getBinding().itemVersion.getRightText().toString());
        // The ad stand-ins load no ad: the slot stays empty.
        assertEquals(0, page.getBinding().adContainer.getChildCount());
    }

    @Test
    public void documentPageLoadsTheUrlAndWalksBack() {
        // The intent is built by hand with the same extras the Mine page sends, so the page opens
        // as it would from a click.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PrivacyWebViewActivity.class)
                .putExtra("title", "用户协议")
                .putExtra("url", org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.USER));
        PrivacyWebViewActivity activity = Robolectric.buildActivity(PrivacyWebViewActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) activity.getBinding().getRoot();
        // The layout's first child is the engine's WebView wrapper. Its system WebView is the view
        // whose shadow records loads, history and goBack calls.
        com.tencent.smtt.sdk.WebView engineView = (com.tencent.smtt.sdk.WebView) root.getChildAt(0);
        WebView systemView = engineView.getSystemWebView();
        assertEquals("file:///android_asset/privacy/user.html", shadowOf(systemView).getLastLoadedUrl());

        // Back walks the page history first, then closes the page.
        shadowOf(systemView).pushEntryToHistory("file:///android_asset/privacy/privacy.html");
        // Two history entries make one step back possible.
        shadowOf(systemView).pushEntryToHistory("file:///android_asset/privacy/user.html");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // With history available, back calls goBack once and leaves the activity open.
        assertEquals(1, shadowOf(systemView).getGoBackInvocations());
        // After clearHistory there is nothing to go back to, so the next back finishes the
        // activity.
        systemView.clearHistory();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentDialogsOpenTheDocumentsAndCallTheirCallbacks() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger agreed = new AtomicInteger();
        AtomicInteger disagreed = new AtomicInteger();

        FirstDialogFragment first = new FirstDialogFragment();
        Bundle args = new Bundle();
        // The message names the two documents, the privacy policy first, and the dialog turns each
        // name into a link.
        args.putString("contentMsg", "请阅读《隐私政策》和《用户协议》");
        first.setArguments(args);
        // The callback returns Unit.INSTANCE because it is a Kotlin function type called from
        // Java.
        first.setMOnAgree(() -> { agreed.incrementAndGet(); return Unit.INSTANCE; });
        first.show(host.getSupportFragmentManager());
        // show() only schedules the transaction; executing it creates the dialog's view, so the
        // binding can be read.
        host.getSupportFragmentManager().executePendingTransactions();

        assertEquals("欢迎您使用分贝测量", first.getBinding().tvTitle.getText().toString());
        TextView content = first.getBinding().tvContent;
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // getSpans does not promise text order, so the links are sorted by start offset. links[0]
        // is then the earlier privacy link and links[1] the agreement.
        java.util.Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        links[0].onClick(content);
        assertOpensDocument(nextStarted(host), "隐私政策", host.getString(R.string.PRIVACY));
        links[1].onClick(content);
        assertOpensDocument(nextStarted(host), "用户协议", host.getString(R.string.USER));

        // The agree button runs the callback once and dismisses the dialog. The pending
        // transactions are flushed before isAdded is checked.
        first.getBinding().yes.performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, agreed.get());
        assertFalse(first.isAdded());

        SecondDialogFragment second = new SecondDialogFragment();
        Bundle secondArgs = new Bundle();
        secondArgs.putString("contentMsg", "不同意将无法使用");
        second.setArguments(secondArgs);
        second.setMOnDisagree(() -> { disagreed.incrementAndGet(); return Unit.INSTANCE; });
        second.show(host.getSupportFragmentManager());
        host.getSupportFragmentManager().executePendingTransactions();
        // The second dialog shows its contentMsg argument unchanged.
        assertEquals("不同意将无法使用", second.getBinding().dialogContent.getText().toString());
        // The disagree button runs its callback once and dismisses the dialog.
        second.getBinding().no.performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, disagreed.get());
        assertFalse(second.isAdded());
    }

    @Test
    public void settingsActivityHostsTheMinePageUnderItsToolbar() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PrivacySettingsActivity.class)
                .putExtra("isBlack", true).putExtra("bgColor", 0xFF112233);
        PrivacySettingsActivity activity = Robolectric.buildActivity(PrivacySettingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PrivacySettingsFragment);
        View back = activity.findViewById(R.id.back);
        // The toolbar is found as the back button's parent, and the title and background are read
        // from it.
        ViewGroup toolbar = (ViewGroup) back.getParent();
        assertEquals("设置", ((TextView) toolbar.findViewById(R.id.title)).getText().toString());
        assertEquals(0xFF112233, ((android.graphics.drawable.ColorDrawable) toolbar.getBackground()).getColor());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolSettingsOpensFeedbackAgreementPrivacyAndShowsTheVersion() {
        ToolSettingsActivity activity = Robolectric.buildActivity(ToolSettingsActivity.class).setup().get();
        // The version row shows the same 1.0.0 as the Mine page.
        assertEquals("1.0.0", activity.getBinding().settingsVersion.getRightText().toString());
        activity.getBinding().settingsFeedback.performClick();
        // Each button's intent is checked before the next click.
        assertOpensDocument(nextStarted(activity), "用户反馈", activity.getString(R.string.FEEDBACK));
        activity.getBinding().settingsUser.performClick();
        assertOpensDocument(nextStarted(activity), "用户协议", activity.getString(R.string.USER));
        activity.getBinding().settingsPrivacy.performClick();
        assertOpensDocument(nextStarted(activity), "隐私政策", activity.getString(R.string.PRIVACY));
    }
}
