/*
 * Drives the phone cleaning screens under Robolectric on files written to emulated storage, rows
 * inserted into the in-memory media provider, packages installed through the shadow package
 * manager, and app sizes answered by AppSizeShadow. Each test builds its inputs first, then starts
 * the activity, waits with await until the list or the next screen appears, and checks the row
 * text, the shown sizes, the deleted files and the started intent. Shared singletons the screens
 * read, such as the JunkScanner groups and total, CleanUtils.previewItems and the
 * CleanItemProvider index, are set directly by the tests, and the scanner is emptied after each
 * one.
 */
package com.solroto.clean.tools;

import static com.ixnovik.toolbox.sound.SoundResultActivityTest.await;
import static com.solroto.clean.tools.ToolsTestSupport.appSize;
import static com.solroto.clean.tools.ToolsTestSupport.file;
import static com.solroto.clean.tools.ToolsTestSupport.idle;
import static com.solroto.clean.tools.ToolsTestSupport.volume;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;
import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;
import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.PhoneThinActivity;
import com.solroto.clean.ui.main.activity.PhoneThinResultActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.activity.SoftManageActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.tranquility.apparatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import app.clean.ApkScanner;
import app.clean.CleanUtils;
import app.dispatch.MultiStepCallback;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import junk.JunkCleaner;
import operators.CreateSource;
import app.clean3.CleanItemProvider;
import scanner.JunkScanner;

/** Jobs N1-N10: the phone cleaning tools started by intent, on files and rows the tests make. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToolsTestSupport.AppSizeShadow.class)
public class PhoneToolsTest {
    /**
     * JUnit makes a new instance per test, so this is read again for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registers the media provider and clears its rows and the app sizes before any activity
        // queries them.
        ToolsTestSupport.setUp();
    }

    @After
    public void tearDown() {
        // The JunkScanner singleton outlives a test; emptying its groups and total keeps the n6
        // and n10 data out of later tests.
        JunkScanner.getInstance().setJunkGroups(new LinkedHashMap<>());
        JunkScanner.getInstance().totalSize = 0;
    }

    /**
     * Reads each adapter item of list_view through String.valueOf, which gives the row text the
     * assertions compare; a list with no adapter yet yields an empty list instead of failing.
     */
    private static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    /** Checks the first row, taps the delete button, confirms in the dialog and waits for the list. */
    private static void deleteFirstRow(Activity activity) throws InterruptedException {
        // The count is taken before the delete so the await below returns only once the reloaded
        // list has lost a row.
        int before = rows(activity).size();
        ((ListView) activity.findViewById(R.id.list_view)).setItemChecked(0, true);
        activity.findViewById(R.id.tv_delete).performClick();
        // The delete goes through a confirm dialog; its btn_confirm is clicked on the latest
        // dialog shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> rows(activity).size() < before);
    }

    private void insert(android.net.Uri uri, File file, long duration) {
        ContentValues values = new ContentValues();
        // Every row gets _id 1; the provider only appends, so rows sharing that id sit side by
        // side.
        values.put("_id", 1);
        values.put("_data", file.getPath());
        values.put("duration", duration);
        values.put("_size", file.length());
        app.getContentResolver().insert(uri, values);
    }

    /**
     * Installs a user package with the given uid, so the package list returns it and AppSizeShadow
     * can be given a size for that uid.
     */
    private PackageInfo installUserApp(String packageName, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    /** The package manager reads file as an archive of packageName. */
    private void archive(File file, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(file.getPath(), info);
    }

    @Test
    public void n1_apkFilesByInstallStateAndDelete() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/app.apk");
        apk.getParentFile().mkdirs();
        // A real APK of this project is copied in so the scan parses it like any download; the
        // test needs target/apparatus.apk to exist.
        Files.copy(new File("target/apparatus.apk").toPath(), apk.toPath());
        // a second archive of a package that isn't installed
        archive(file("Download/other.apk", 10), "com.example.notinstalled");
        CleanInstallPackageActivity activity = Robolectric.buildActivity(CleanInstallPackageActivity.class).setup().get();
        // The screen opens on the installed tab, which lists only this app's archive.
        await(() -> rows(activity).size() == 1);
        // the first archive is this app's package, which is installed
        assertTrue(rows(activity).get(0).startsWith(app.getString(R.string.app_name)));
        activity.findViewById(R.id.tv_tab_uninstalled).performClick();
        // The row shows the package, a null field and the size; 10 bytes shows as 10B.
        assertEquals(Collections.singletonList("com.example.notinstalled  null  10B"), rows(activity));
        activity.findViewById(R.id.tv_tab_installed).performClick();
        // Back on the installed tab, the first row is the app's own archive, which is then
        // deleted.
        deleteFirstRow(activity);
        assertFalse(apk.exists());
        assertEquals(0, rows(activity).size());
    }

    @Test
    public void n1_archiveOlderThanTheInstalledAppIsInstalled() throws Exception {
        // The installed app has versionCode 5 while the archive keeps 0, so the archive is the
        // older one.
        installUserApp("com.example.app", 10123).versionCode = 5;
        archive(file("Download/old.apk", 10), "com.example.app");
        // The scan runs without any screen; its results land in the static ApkScanner.apkList.
        new ApkScanner(app).collectApks(new File(Environment.getExternalStorageDirectory(), "Download"));
        // 0 is the state the test expects for an archive older than its installed app.
        assertEquals(0, ApkScanner.apkList.get(0).getInstalled());
    }

    @Test
    public void n2_musicLongestFirstAndDelete() throws Exception {
        File shortSong = file("Music/a.mp3", 100);
        File longSong = file("Music/b.mp3", 200);
        // 65000 ms is 1 min 5 s and 125400 ms is 2 min 5.4 s; the rows show minutes then seconds
        // with the fraction dropped, 01''05' and 02''05'.
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, shortSong, 65000);
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, longSong, 125400);
        CleanMusicManageActivity activity = Robolectric.buildActivity(CleanMusicManageActivity.class).setup().get();
        await(() -> rows(activity).size() == 2);
        // The longer song comes first even though it was inserted second.
        assertTrue(rows(activity).get(0).startsWith("b.mp3  02''05'"));
        assertTrue(rows(activity).get(1).startsWith("a.mp3  01''05'"));
        deleteFirstRow(activity);
        assertFalse(longSong.exists());
        assertEquals(1, rows(activity).size());
    }

    @Test
    public void n3_videosListedAndLoadingClosed() throws Exception {
        // 3000 ms shows as 00''03' and the 300-byte file as 300B.
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file("Movies/v.mp4", 300), 3000);
        CleanVideoManageActivity activity = Robolectric.buildActivity(CleanVideoManageActivity.class).setup().get();
        await(() -> !rows(activity).isEmpty());
        assertEquals(Collections.singletonList("v.mp4  00''03'  300B"), rows(activity));
        // An empty fragment list means the loading fragment was removed once the list was filled.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void n4_photoAndPreviewDeleteRowAndFile() throws Exception {
        File photo = file("DCIM/p.jpg", 50);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, 0);
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        await(() -> rows(activity).size() == 1);
        deleteFirstRow(activity);
        assertFalse(photo.exists());
        // The provider's delete matched the photo's _data path, so its images table is empty.
        assertTrue(ToolsTestSupport.FakeMediaProvider.rows.get(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPath()).isEmpty());
        assertEquals(0, rows(activity).size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        File shown = file("DCIM/q.jpg", 50);
        // PreviewImageActivity reads its items from the static CleanUtils.previewItems, so the
        // list is set before the activity is built; "50" is the entry's first constructor
        // argument.
        CleanUtils.previewItems = new ArrayList<>(Collections.singletonList(new FileEntity("50", shown.getPath())));
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class).setup().get();
        preview.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The delete removes the entry from that list, so its emptying marks the end of the
        // delete.
        await(() -> CleanUtils.previewItems.isEmpty());
        assertFalse(shown.exists());
        assertTrue(CleanUtils.previewItems.isEmpty());
    }

    @Test
    public void n5_fileHomeShowsTheSizesTheManagersFoundStorageAndPhotos() throws Exception {
        // 2048 bytes is what tv_apk_size later shows as 2.00KB.
        archive(file("Download/x.apk", 2048), "com.example.x");
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file("Movies/v.mp4", 300), 3000);
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file("Music/s.mp3", 100), 65000);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file("DCIM/p.jpg", 10), 0);
        // These three screens are built only for their side effect: each stores the total it found
        // in the key_caches_files preferences, which the home screen then reads.
        Robolectric.buildActivity(CleanInstallPackageActivity.class).setup();
        Robolectric.buildActivity(CleanVideoManageActivity.class).setup();
        Robolectric.buildActivity(CleanMusicManageActivity.class).setup();
        SharedPreferences caches = app.getSharedPreferences("key_caches_files", 0);
        // All three keys are awaited because each scan finishes at its own time.
        await(() -> caches.contains("key_caches_files_apk") && caches.contains("key_caches_files_video")
                && caches.contains("key_caches_files_music"));
        // 4 GiB total, 1 GiB free (4096-byte blocks)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1048576, 262144, 262144);
        FileHomeActivity activity = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
        // The photo count and the storage line are filled in after setup, so the wait covers both
        // before any value is compared.
        await(() -> ((TextView) activity.findViewById(R.id.tv_photo_count)).getText().toString().equals("1张")
                && ((TextView) activity.findViewById(R.id.tv_sd_total)).getText().toString().startsWith("已用"));
        assertEquals("2.00KB", ((TextView) activity.findViewById(R.id.tv_apk_size)).getText().toString());
        assertEquals("300B", ((TextView) activity.findViewById(R.id.tv_video_size)).getText().toString());
        assertEquals("100B", ((TextView) activity.findViewById(R.id.tv_music_size)).getText().toString());
        assertEquals("已用：3.0GB/4.0GB", ((TextView) activity.findViewById(R.id.tv_sd_total)).getText().toString());
        assertEquals("1张", ((TextView) activity.findViewById(R.id.tv_photo_count)).getText().toString());
    }

    @Test
    public void n6_junkCleanDeletesFilesAndOpensFinish() throws Exception {
        // One group holding one 1024-byte file, set on the scanner singleton before the screen is
        // built so the screen lists it.
        JunkGroup group = new JunkGroup("缓存垃圾");
        group.mFiles.add(file("cache/a.tmp", 1024));
        group.mSize = 1024;
        LinkedHashMap<String, JunkGroup> groups = new LinkedHashMap<>();
        groups.put(group.mName, group);
        JunkScanner.getInstance().setJunkGroups(groups);
        CleanBigFileActivity activity = Robolectric.buildActivity(CleanBigFileActivity.class).setup().get();
        // a category row toggles expanded/collapsed on a tap (DispatchClickListener)
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        idle();
        // The state is read before the tap, so the check holds whether rows start expanded or
        // collapsed.
        boolean expanded = activity.mPresenter.children.get(0).isExpanded();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(!expanded, activity.mPresenter.children.get(0).isExpanded());
        activity.findViewById(R.id.tv_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Idling lets the clean and the start of the finish screen run before the checks.
        idle();
        assertFalse(group.mFiles.get(0).exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), next.getComponent().getClassName());
        // clean_size carries the group's mSize, 1024.
        assertEquals(1024L, next.getLongExtra("clean_size", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void n6_junkSourceKeepsTheFoldersOfUncheckedAdAndUninstallEntries() throws Exception {
        JunkCleaner cleaner = new JunkCleaner();
        // Each entry is a result type name, a folder prefix under external storage and a package
        // prefix: AD_JUNK folders sit at the storage root, as com.ad.gone, and UNINSTALL_JUNK ones
        // under android/data/, as android/data/com.left.gone.
        String[][] groups = {{"AD_JUNK", "", "com.ad"}, {"UNINSTALL_JUNK", "android/data/", "com.left"}};
        for (String[] group : groups) {
            FirstJunkInfo checked = new FirstJunkInfo();
            checked.appPackageName = group[2] + ".gone";
            // Only the .gone entry of each type is marked allchecked; the .kept entry is left
            // unchecked.
            checked.allchecked = true;
            FirstJunkInfo unchecked = new FirstJunkInfo();
            unchecked.appPackageName = group[2] + ".kept";
            file(group[1] + checked.appPackageName + "/a", 1);
            file(group[1] + unchecked.appPackageName + "/a", 1);
            cleaner.junkGroups.put(ScanningResultType.valueOf(group[0]), new ArrayList<>(List.of(checked, unchecked)));
        }
        // Runs the cleaner's callback as an Observable on the io scheduler; blockingFirst holds
        // this thread until the first value is emitted, and only then are the folders checked.
        Observable.create(new CreateSource<Long>(new MultiStepCallback(cleaner, 0))).subscribeOn(Schedulers.io()).blockingFirst();
        for (String[] group : groups) {
            assertFalse(new File(Environment.getExternalStorageDirectory(), group[1] + group[2] + ".gone").exists());
            assertTrue(new File(Environment.getExternalStorageDirectory(), group[1] + group[2] + ".kept").exists());
        }
    }

    @Test
    public void n7_phoneThinAddsAppAndVideoSizesThenResult() throws Exception {
        // 5000 app bytes plus the 1000-byte video is 6000 bytes, 6000 / 1024 = 5.86KB on the scan
        // screen.
        appSize(Process.myUid(), 5000);
        // The upper-case extension is still counted as a video.
        file("Movies/m.MP4", 1000);
        PhoneThinActivity activity = Robolectric.buildActivity(PhoneThinActivity.class).setup().get();
        // The scan screen starts the result screen when done; peeking leaves the intent in place
        // for getNextStartedActivity below.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("5.86KB", ((TextView) activity.findViewById(R.id.tv_total_size)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneThinResultActivity.class.getName(), next.getComponent().getClassName());
        PhoneThinResultActivity result = Robolectric.buildActivity(PhoneThinResultActivity.class, next).setup().get();
        assertEquals("1个应用", ((TextView) result.findViewById(R.id.tv_app_count)).getText().toString());
        // 4.88KB is 5000 / 1024, the app bytes without the video.
        assertEquals("4.88KB", ((TextView) result.findViewById(R.id.tv_total_size)).getText().toString());
    }

    @Test
    public void n7_phoneThinAddsEachAppOnceOverAllVolumesAndAnewOnReload() throws Exception {
        // No video file is written here, so every total counts app bytes only.
        appSize(Process.myUid(), 5000);
        volume("1234-ABCD"); // a portable card
        volume(UUID.randomUUID().toString()); // adopted storage, also holding 5000 bytes of the app
        PhoneThinActivity activity = Robolectric.buildActivity(PhoneThinActivity.class).setup().get();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // 9.77KB is 10000 / 1024: 5000 on the primary volume and 5000 on the adopted one; the card
        // with the short id adds nothing, though the shadow would answer for it too.
        assertEquals("9.77KB", ((TextView) activity.findViewById(R.id.tv_total_size)).getText().toString());
        PhoneThinResultActivity result = Robolectric.buildActivity(PhoneThinResultActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("9.77KB", ((TextView) result.findViewById(R.id.tv_total_size)).getText().toString());
        appSize(Process.myUid(), 1000);
        result.mPresenter.reload();
        // With the size dropped to 1000, the reload shows 2000 / 1024 = 1.95KB, counted afresh
        // rather than added to the earlier 9.77KB.
        assertEquals("1.95KB", ((TextView) result.findViewById(R.id.tv_total_size)).getText().toString());
    }

    @Test
    public void n7_phoneThinGoesOnWhenASizeQueryIsRefused() throws Exception {
        // No appSize is set for uid 10105, so AppSizeShadow throws SecurityException for it; the
        // test passes only if the result screen is still started.
        installUserApp("com.example.hidden", 10105); // the stats service refuses its uid
        appSize(Process.myUid(), 5000);
        PhoneThinActivity activity = Robolectric.buildActivity(PhoneThinActivity.class).setup().get();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void n8_softManagerSizesOnlyWithUsageAccessAndWithoutWhiteListed() {
        installUserApp("com.example.game", 10101);
        installUserApp("com.example.kept", 10102);
        // The soft manager's white list uses a different key from the one in n9; the package in it
        // must not show up in the rows.
        app.getSharedPreferences("caches_name_white_list_install_packe", 0).edit()
                .putStringSet("white_list_soft_install_packe_name", Collections.singleton("com.example.kept")).commit();
        appSize(10101, 2048);
        appSize(Process.myUid(), 1024);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // With usage access granted, the rows carry sizes: 2048 bytes shows as 2.00KB.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        List<String> rows = rows(Robolectric.buildActivity(SoftManageActivity.class).setup().get());
        assertTrue(rows.contains("com.example.game  2.00KB"));
        assertFalse(rows.toString().contains("kept"));

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // With usage access ignored, the game's row is just its package name, with no size.
        assertTrue(rows(Robolectric.buildActivity(SoftManageActivity.class).setup().get()).contains("com.example.game"));
    }

    @Test
    public void n8_softManagerAddsEachAppsSizeOverAllVolumes() {
        installUserApp("com.example.game", 10101);
        appSize(10101, 2048);
        appSize(Process.myUid(), 1024);
        volume("1234-ABCD"); // a portable card
        volume(UUID.randomUUID().toString()); // adopted storage, also holding 2048 bytes of the game
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // 2048 bytes on the primary volume plus 2048 on the adopted one is 4096 bytes, shown as
        // 4.00KB.
        assertTrue(rows(Robolectric.buildActivity(SoftManageActivity.class).setup().get()).contains("com.example.game  4.00KB"));
    }

    @Test
    public void n9_whiteListShowsSavedInstalledApps() throws Exception {
        installUserApp("com.example.white", 10103);
        installUserApp("com.example.other", 10104);
        app.getSharedPreferences("caches_name_white_list_install_packe", 0).edit()
                .putStringSet("white_list_install_packe_name", Collections.singleton("com.example.white")).commit();
        WhiteListSpeedManageActivity activity = Robolectric.buildActivity(WhiteListSpeedManageActivity.class).setup().get();
        await(() -> !rows(activity).isEmpty());
        // Only the saved package is listed, its row showing the package twice; com.example.other
        // is installed but left out.
        assertEquals(Collections.singletonList("com.example.white  com.example.white"), rows(activity));
    }

    @Test
    public void n10_finishScreenShowsNextDueCard() {
        // The provider is a singleton, so its index is reset so that the test does not depend on
        // cards other tests have taken.
        CleanItemProvider.Companion.getInstance().index = -1;
        // A scanner total of 4 MiB shows on the card as 4.00MB.
        JunkScanner.getInstance().totalSize = 4L * 1024 * 1024;
        Intent intent = new Intent(app, NewCleanFinishPlusActivity.class).putExtra("title", "一键清理");
        NewCleanFinishPlusActivity activity = Robolectric.buildActivity(NewCleanFinishPlusActivity.class, intent).setup().get();
        assertEquals("一键清理", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("一键清理", ((TextView) activity.findViewById(R.id.tv_card_title)).getText().toString());
        assertEquals("4.00MB垃圾", ((TextView) activity.findViewById(R.id.tv_card_content1)).getText().toString());
    }

    @Test
    public void n10_cardsSkipFunctionsDoneLatelyAndEndAfterTheLast() {
        CleanItemProvider provider = CleanItemProvider.Companion.getInstance();
        provider.index = -1;
        app.getSharedPreferences("key_caches_files", 0).edit()
                .putLong("save_now_clean_time", System.currentTimeMillis()).commit();
        assertEquals("病毒查杀", provider.nextItem().title);
        // From index 8 no card follows, and nextItem returns null.
        provider.index = 8;
        assertNull(provider.nextItem());
    }
}
