/*
 * Robolectric tests of the chat-app clean screens, each run against files made under external
 * storage through ChatTestSupport. The home screen measures its image, moment and video caches,
 * stores the video size in shared preferences and deletes all of them on one tap. The file tab
 * groups received files, copies checked ones to DCIM/img_cl and deletes them after confirm.
 * CopyFilesTask reports progress as a share of presenter.totalBytes. The voice and file screens
 * delete only the checked rows after confirm.
 */
package com.solroto.clean.wechat;

import static com.solroto.clean.wechat.ChatTestSupport.DAY;
import static com.solroto.clean.wechat.ChatTestSupport.eventually;
import static com.solroto.clean.wechat.ChatTestSupport.ext;
import static com.solroto.clean.wechat.ChatTestSupport.file;
import static com.solroto.clean.wechat.ChatTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.tool.wechat.fragment.WXFileFragment;
import com.tranquility.apparatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clean.FileSizeUtils;
import app.clean.wechat.CopyFilesTask;
import app.clean.wechat.WechatFragmentPresenter;
import io.reactivex.Observable;

/** Jobs M1-M4: the chat-app clean home, file tab, voice clean and file clean. */
@RunWith(RobolectricTestRunner.class)
public class ChatCleanScreensTest {
    /**
     * Prefix of the chat app's folder under external storage, used for every fixture path except
     * those of the copy test.
     */
    private static final String MM = "tencent/MicroMsg/";

    @Before
    public void setUp() {
        ChatTestSupport.setUp();
        // Made before each test because the save tests read copies under the public DCIM folder.
        ext("DCIM").mkdirs();
    }

    @Test
    public void homeMeasuresCachesStoresThemAndDeletesAll() throws Exception {
        // Image, moment and video caches of 2048, 1024 and 4096 bytes; the image label shows 3072,
        // the image and moment sizes together, and the clean total is 2048 + 1024 + 4096 = 7168.
        File picture = file(MM + "acct/image2/a/p.jpg", 2048, 0);
        File moment = file(MM + "acct/sns/s.jpg", 1024, 0);
        File video = file(MM + "acct/video/v.mp4", 4096, 0);
        WechatCleanHomeActivity home = Robolectric.buildActivity(WechatCleanHomeActivity.class).setup().get();
        // The labels are polled with eventually because the measure finishes after setup returns.
        eventually(() -> {
            assertEquals("图片 " + FileSizeUtils.format(3072), ((TextView) home.findViewById(R.id.tv_image_size)).getText().toString());
            assertEquals("视频 " + FileSizeUtils.format(4096), ((TextView) home.findViewById(R.id.tv_video_size)).getText().toString());
        });
        SharedPreferences prefs = home.getSharedPreferences("key_caches_files", 0);
        // The file key_caches_files holds the video size; after the clean it must read 0, and the
        // default of -1 used below tells a stored 0 apart from a missing key.
        assertEquals(4096, prefs.getLong("wx_cache_size_video", 0));

        home.findViewById(R.id.tv_clean).performClick();
        eventually(() -> assertEquals("已清理" + FileSizeUtils.format(7168), ((TextView) home.findViewById(R.id.tv_clean)).getText().toString()));
        assertFalse(picture.exists() || moment.exists() || video.exists());
        assertEquals(0, prefs.getLong("wx_cache_size_video", -1));
    }

    @Test
    public void fileTabListsCopiesAndDeletesReceivedFiles() throws Exception {
        File doc = file(MM + "Download/report.pdf", 5000, 0);
        file(MM + "Download/old.txt", 100, 40 * DAY);
        WechatCleanHomeActivity home = Robolectric.buildActivity(WechatCleanHomeActivity.class).setup().get();
        idle();
        // showTab(6) puts WXFileFragment into fl_tab_container; idle runs the transaction before
        // the fragment is looked up.
        home.showTab(6);
        idle();
        WXFileFragment tab = (WXFileFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_tab_container);
        eventually(() -> {
            // The fresh report.pdf lands in group 0, and old.txt, made with 40 DAY, lands in group
            // 3.
            assertEquals(1, tab.mPresenter.imgChatData.get(0).lists.size());
            assertEquals(1, tab.mPresenter.imgChatData.get(3).lists.size());
        });

        // The row is checked by setting isSelect on the presenter's data, without a tap; save then
        // copies it to DCIM/img_cl with its full 5000 bytes.
        tab.mPresenter.imgChatData.get(0).lists.get(0).isSelect = true;
        tab.getView().findViewById(R.id.btn_save).performClick();
        eventually(() -> assertEquals(5000, new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "img_cl/report.pdf").length()));

        // Delete shows a ConfirmDialogFragment through the platform fragment manager; its pending
        // transactions are run so the dialog is listed, and then its confirm listener is called as
        // a tap would call it.
        tab.mBtnDel.performClick();
        tab.getActivity().getFragmentManager().executePendingTransactions();
        for (android.app.Fragment shown : tab.getActivity().getFragmentManager().getFragments()) {
            if (shown instanceof dialog.ConfirmDialogFragment) {
                ((dialog.ConfirmDialogFragment) shown).onConfirmListener.onConfirm();
            }
        }
        eventually(() -> assertFalse(doc.exists()));
        // old.txt was not checked, so it is kept.
        assertTrue(ext(MM + "Download/old.txt").exists());
    }

    @Test
    public void copyProgressIsAShareOfTheWholeRun() throws Exception {
        File a = file("src/a.bin", 1024, 0);
        File b = file("src/b.bin", 3072, 0);
        WechatFragmentPresenter presenter = new WechatFragmentPresenter();
        // A totalBytes of 4096 makes the whole run; files of 1024 and 3072 bytes give 25, 50, 75
        // and 100, that is, one value per 1024 bytes copied, each counted against the total and
        // not against its own file.
        presenter.totalBytes = 4096;
        ext("dst").mkdirs();
        // Observable.create runs the task as the emitter's source, and toList with blockingGet
        // collects every progress value once it completes.
        List<Integer> progress = Observable.create(new CopyFilesTask(presenter, Arrays.asList(a, b), ext("dst").getPath()))
                .toList().blockingGet();
        assertEquals(Arrays.asList(25, 50, 75, 100), progress);
    }

    @Test
    public void voiceCleanDeletesTheCheckedVoiceFilesAfterConfirm() throws Exception {
        File first = file(MM + "acct/voice2/ab/msg_1.amr", 300, 0);
        File second = file(MM + "acct/voice2/cd/msg_2.amr", 200, 0);
        // A non-voice file under image2 is not listed, so only the two amr files appear.
        file(MM + "acct/image2/x.jpg", 50, 0);
        WechatCleanAudActivity screen = Robolectric.buildActivity(WechatCleanAudActivity.class).setup().get();
        assertEquals(2, screen.mItems.size());
        ListView list = screen.findViewById(R.id.list_view);
        // measure and layout give the ListView its child rows, which getChildAt needs; the row
        // holding first is found because the list order is not assumed.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        int row = screen.mItems.get(0).getFile().equals(first) ? 0 : 1;
        list.getChildAt(row).findViewById(R.id.cb_check).performClick();
        // Only first is checked, so the delete label shows its 300 bytes.
        assertEquals("删除" + FileSizeUtils.format(300), ((TextView) screen.findViewById(R.id.tv_delete)).getText().toString());

        screen.findViewById(R.id.tv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel leaves the file in place; a second tap on delete shows a new dialog, and its
        // confirm does the delete.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(first.exists());
        screen.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_confirm).performClick();
        // The test waits until the list drops to the one unchecked item before it checks the
        // files.
        eventually(() -> assertEquals(1, screen.mItems.size()));
        assertFalse(first.exists());
        assertTrue(second.exists());
    }

    @Test
    public void fileCleanDeletesTheCheckedFilesAfterConfirm() throws Exception {
        File doc = file(MM + "Download/a.doc", 400, 0);
        File keep = file(MM + "Download/b.doc", 500, 0);
        WechatCleanFileActivity screen = Robolectric.buildActivity(WechatCleanFileActivity.class).setup().get();
        assertEquals(2, screen.mItems.size());
        ListView list = screen.findViewById(R.id.list_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The entry's file picks the row, as on the voice screen, because the list order is not
        // assumed.
        int row = ((com.solroto.clean.tool.wechat.bean.CleanWxChildInfo) screen.mItems.get(0)).file.equals(doc) ? 0 : 1;
        list.getChildAt(row).findViewById(R.id.cb_check).performClick();

        screen.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_confirm).performClick();
        eventually(() -> assertEquals(1, screen.mItems.size()));
        assertFalse(doc.exists());
        assertTrue(keep.exists());
    }
}
