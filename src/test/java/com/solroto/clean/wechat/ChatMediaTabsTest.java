/*
 * Robolectric tests of the chat-media tabs of the chat-app clean home. Within a test, every tab is
 * reached through showTab on one home activity. Each tab's groups are read through its private
 * mAdapter field by reflection. Deletes are confirmed by calling the ConfirmDialogFragment's
 * listener. The camera-video and saved-video tabs group their files by date, store their total
 * video size, save to DCIM/img_cl and delete checked files; the other tabs each list files of
 * their own folder.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.adapter.FileTitleAdapter;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.solroto.clean.ui.main.fragment.MediaListFragment;
import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;
import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;
import com.tranquility.apparatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import app.clean.CleanUtils;
import dialog.ConfirmDialogFragment;

/** Jobs L1-L3: the chat-media tabs of the chat-app clean home. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTabsTest {
    /**
     * The tab is decided by the file name: wx_camera_ files under this folder, including
     * subfolders, go to the camera tab, and mmexport files go to the saved tab.
     */
    private static final String WX = "tencent/MicroMsg/WeiXin/";

    @Before
    public void setUp() {
        ChatTestSupport.setUp();
        ext("DCIM").mkdirs();
    }

    /**
     * Built by the first openTab of a test and reused by the later calls in that test.
     */
    private WechatCleanHomeActivity home;

    private Fragment openTab(int index) throws Exception {
        if (home == null) {
            home = Robolectric.buildActivity(WechatCleanHomeActivity.class).setup().get();
            // the home's own measure is done (it stores the cache sizes too) before a tab scans
            eventually(() -> assertTrue(home.findViewById(R.id.tv_clean).isEnabled()));
        }
        // idle runs the tab's fragment transaction so that findFragmentById returns the new tab.
        home.showTab(index);
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_tab_container);
    }

    private long cachedVideoSize() {
        return home.getSharedPreferences("key_caches_files", 0).getLong("wx_cache_size_video", 0);
    }

    /**
     * getDeclaredField does not search superclasses, so fragments based on MediaListFragment read
     * the field from that class, and any other fragment must declare mAdapter itself.
     */
    private static List<FileTitleEntity> groups(Fragment fragment) throws Exception {
        Field field = fragment instanceof MediaListFragment ? MediaListFragment.class.getDeclaredField("mAdapter") : fragment.getClass().getDeclaredField("mAdapter");
        field.setAccessible(true);
        return ((FileTitleAdapter) field.get(fragment)).groups;
    }

    /**
     * Running the platform manager's pending transactions lists the dialog that delete showed; its
     * confirm listener is called as a tap would call it, and the looper is idled so the delete
     * starts.
     */
    private static void confirmDelete(Fragment fragment) {
        fragment.getActivity().getFragmentManager().executePendingTransactions();
        for (android.app.Fragment shown : fragment.getActivity().getFragmentManager().getFragments()) {
            if (shown instanceof ConfirmDialogFragment) {
                ((ConfirmDialogFragment) shown).onConfirmListener.onConfirm();
            }
        }
        idle();
    }

    @Test
    public void cameraVideosGroupByDateSaveAndDelete() throws Exception {
        // A fresh 3000-byte file lands in group 0 and a 1000-byte file made with 90 DAY lands in
        // group 3; mmexport3 belongs to the saved tab, so this tab's total is 4000.
        File today = file(WX + "wx_camera_1.mp4", 3000, 0);
        File old = file(WX + "sub/wx_camera_2.mp4", 1000, 90 * DAY);
        file(WX + "mmexport3.mp4", 500, 0);
        WXVideoCameraFragment tab = (WXVideoCameraFragment) openTab(4);
        eventually(() -> {
            List<FileTitleEntity> groups = groups(tab);
            assertEquals(1, groups.get(0).lists.size());
            assertEquals(3000, groups.get(0).size);
            assertEquals(1, groups.get(3).lists.size());
        });
        // the scan stores its total once, not added to the stored figure
        assertEquals(4000, cachedVideoSize());

        // Check-all marks both camera videos, so the delete label shows 4000 bytes; save copies
        // the fresh one with its 3000 bytes.
        tab.mLLCheckAll.performClick();
        assertEquals("删除" + app.clean.FileSizeUtils.format(4000), tab.mBtnDel.getText().toString());
        tab.getView().findViewById(R.id.btn_save).performClick();
        eventually(() -> assertEquals(3000, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "img_cl/wx_camera_1.mp4").length()));

        tab.mBtnDel.performClick();
        confirmDelete(tab);
        eventually(() -> assertFalse(today.exists()));
        assertFalse(old.exists());
        // mmexport3 was never listed in this tab, so check-all and delete leave it in place.
        assertTrue(ext(WX + "mmexport3.mp4").exists());
        assertEquals(0, groups(tab).get(0).lists.size());
    }

    @Test
    public void savedVideosPreviewKeepsSelectionAndDelete() throws Exception {
        file(WX + "mmexport1.mp4", 2048, 0);
        // second, made with one DAY, lands in group 1; the stored size is 2048 + 1024 = 3072, and
        // wx_camera_9 is not counted.
        File second = file(WX + "mmexport2.mp4", 1024, DAY);
        file(WX + "wx_camera_9.mp4", 10, 0);
        WXVideoSaveListFragment tab = (WXVideoSaveListFragment) openTab(5);
        eventually(() -> {
            assertEquals(1, groups(tab).get(0).lists.size());
            assertEquals(1, groups(tab).get(1).lists.size());
        });
        assertEquals(3072, cachedVideoSize());
        List<FileTitleEntity> groups = groups(tab);

        // a preview that comes back with its file checked checks it in the list
        CleanUtils.previewItems.clear();
        // The same request code, 4130, is passed to onActivityResult below; previewItems is filled
        // after the launch, with second marked as selected.
        tab.startActivityForResult(new Intent(tab.getActivity(), PreviewImageActivity.class), 4130);
        CleanUtils.previewItems.add(new com.solroto.clean.ui.main.bean.FileEntity("1024", second.getPath()));
        CleanUtils.previewItems.get(0).isSelect = true;
        // Group 0 is refilled with group 1's entry, second, so the first row of group 0 is the
        // file that the preview marked.
        groups.get(0).lists.clear();
        groups.get(0).lists.addAll(groups.get(1).lists);
        tab.onActivityResult(4130, android.app.Activity.RESULT_OK, null);
        assertTrue(groups(tab).get(0).lists.get(0).isSelect);

        // Only second is selected, so the delete removes it and keeps mmexport1.
        tab.mBtnDel.performClick();
        confirmDelete(tab);
        eventually(() -> assertFalse(second.exists()));
        assertTrue(ext(WX + "mmexport1.mp4").exists());
    }

    @Test
    public void otherTabsListTheirFolders() throws Exception {
        file("tencent/MicroMsg/acct/image2/ab/photo.jpg", 700, 0);
        file("tencent/MicroMsg/acct/image2/ab/th_photo", 70, 0);
        file(WX + "wx_camera_5.jpg", 300, 0);
        file(WX + "mmexport7.png", 400, 2 * DAY);
        file("tencent/MicroMsg/0123456789abcdef0123456789/video/v1.mp4", 900, 0);
        file("tencent/MobileQQ/chatpic/p.jpg", 80, 0);
        // Each row gives a tab index, a group index and the row count expected in that group, for
        // example tab 2 with one file in group 2.
        int[][] expected = {{0, 0, 1}, {1, 0, 1}, {2, 2, 1}, {3, 1, 1}, {7, 0, 1}};
        for (int[] tab : expected) {
            Fragment shown = openTab(tab[0]);
            // tab and shown are effectively final inside the loop, so the lambda can capture them.
            eventually(() -> assertEquals("tab " + tab[0], tab[2], groups(shown).get(tab[1]).lists.size()));
        }
        // the chat-pictures tab puts thumbnails in its first group and deletes what is checked
        MediaListFragment<?> chat = (MediaListFragment<?>) openTab(0);
        eventually(() -> assertEquals(1, groups(chat).get(0).lists.size()));
        // Check-all and delete empty the tab, which then shows its empty view, and the photo is
        // gone from storage.
        chat.mLLCheckAll.performClick();
        chat.mBtnDel.performClick();
        confirmDelete(chat);
        eventually(() -> assertEquals(View.VISIBLE, chat.mEmptyView.getVisibility()));
        assertFalse(ext("tencent/MicroMsg/acct/image2/ab/photo.jpg").exists());
    }
}
