/*
 * Tests NewCleanSecurityFinishPlusActivity, the result page opened with a "function_id" extra,
 * which shows a header for that function and up to two recommendation cards. Which cards appear
 * depends on timestamps in the "key_caches_files" preferences and on RecommendStates flags, so
 * each test writes those before opening the page. Clicking a card starts the screen it recommends,
 * and the last test checks through RecommendManager that a clicked card is not offered again.
 */
package com.solroto.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.tranquility.apparatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.recommend.RecommendManager;
import apputil.AppUtils;
import recommend.RecommendStates;

@RunWith(RobolectricTestRunner.class)
public class SecurityFinishActivityTest {
    private Application app;
    private SharedPreferences caches;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.instance = app;
        // Clearing the singleton makes each test build a fresh RecommendManager from the
        // preferences it has just written, instead of reusing state from an earlier test.
        RecommendManager.instance = null;
        caches = app.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE);
    }

    /**
     * Builds the finish page with the given function id passed as the "function_id" extra.
     */
    private NewCleanSecurityFinishPlusActivity open(int functionId) {
        Intent intent = new Intent(app, NewCleanSecurityFinishPlusActivity.class).putExtra("function_id", functionId);
        return Robolectric.buildActivity(NewCleanSecurityFinishPlusActivity.class, intent).setup().get();
    }

    /**
     * Reads a TextView inside one card, so the same child id can be read from card_1 or from
     * card_2.
     */
    private static String text(View root, int card, int id) {
        return ((TextView) root.findViewById(card).findViewById(id)).getText().toString();
    }

    @Test
    public void fullScanResultShowsCountAndTwoCardsThatRoute() {
        long now = System.currentTimeMillis();
        // A recent full-scan time and a scanned-file count of 12345 feed the header of the
        // function 107 page, whose subtitle embeds that count.
        caches.edit().putLong("kill_virus_overall_time", now).putInt("all_virus_kill_num", 12345).commit();
        NewCleanSecurityFinishPlusActivity activity = open(107);
        View root = activity.getWindow().getDecorView();
        assertEquals("全盘杀毒", ((TextView) activity.findViewById(R.id.left_title)).getText().toString());
        assertEquals("未发现安全风险", ((TextView) activity.findViewById(R.id.function_title)).getText().toString());
        assertEquals("本次扫描12345个文件", ((TextView) activity.findViewById(R.id.function_sub_title)).getText().toString());
        // The first card reads the sub-title text expected for the account check and the second
        // the text expected for the payment check.
        assertEquals("微信账号未检测", text(root, R.id.card_1, R.id.card_sub_title1));
        assertEquals("支付环境未检测", text(root, R.id.card_2, R.id.card_sub_title1));

        // Clicking the second card opens this same finish page again for function 102 and finishes
        // the current one.
        activity.findViewById(R.id.card_2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanSecurityFinishPlusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("function_id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleanAndVirusCardsOpenTheJunkCleanAndTheFullScan() {
        // With both flags cleared and only the one-key speed time recorded, the first card leads
        // to the junk clean; once it has been clicked, a newly opened page offers the full virus
        // scan in card_1 instead.
        RecommendStates.shared.getInstance().cleanChecked = false;
        RecommendStates.shared.getInstance().virusChecked = false;
        caches.edit().putLong("save_one_key_speed_time", System.currentTimeMillis()).commit();
        NewCleanSecurityFinishPlusActivity activity = open(2);
        activity.findViewById(R.id.card_1).performClick();
        assertEquals(CleanBigFileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity = open(2);
        activity.findViewById(R.id.card_1).performClick();
        assertEquals(VirusKillOverallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClickedCardIsNotOfferedAgain() {
        long now = System.currentTimeMillis();
        // Every timestamp set here leaves the automatic virus card as the only one still offered,
        // so card_2 is hidden.
        caches.edit().putLong("kill_virus_overall_time", now).putLong("save_account_detection_time", now)
                .putLong("save_pay_detection_time", now).putLong("save_wifi_detection_time", now)
                .putLong("soft_check_time", now).commit();
        NewCleanSecurityFinishPlusActivity activity = open(101);
        assertEquals("自动杀毒未开启", text(activity.getWindow().getDecorView(), R.id.card_1, R.id.card_sub_title1));
        assertEquals(View.GONE, activity.findViewById(R.id.card_2).getVisibility());

        activity.findViewById(R.id.card_1).performClick();
        assertEquals(AutomaticVirusActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After that card is clicked, a refreshed manager has no further item to recommend.
        RecommendManager manager = RecommendManager.factory.getInstance();
        manager.refresh();
        assertNull(manager.nextItem());
    }
}
