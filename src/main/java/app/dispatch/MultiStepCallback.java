/*
 * Bundles callbacks for several screens into one class, casting target per method, with kind
 * choosing the branch where a method serves more than one screen. The heavy part is subscribe,
 * which walks a junk cleaner's grouped results and kills checked memory processes. It also deletes
 * checked ad and uninstall folders, adds up sizes, stores the check-all flags, scales a stored
 * multiplier in preferences and then emits the total. The other methods each forward their
 * argument to one static or view method.
 */
package app.dispatch;

import android.os.Environment;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import apputil.AppUtils;

import app.base.BasePresenter;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.GameListActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.adapter.GameListAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.view.HomeToolTableView;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import mvp.MvpView;

import files.FileUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import junk.JunkCleaner;

import operators.CreateSource;

import presenter.PhoneCoolingPresenter;

import reactive.Emitter;
import reactive.SourceOnSubscribe;

import kotlin.jvm.internal.Ref;

import utils.JunkUtils;
import common.SharedPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Shared callback whose behaviour is selected by {@code kind}. */
public final class MultiStepCallback implements CallbackToFutureAdapter.Resolver, QQCleanFileAdapter.OnCheckListener,
        HomeToolTableView.OnToolClickListener, Consumer, SourceOnSubscribe, CleanAnimView.OnAnimClickListener,
        GameListAdapter.OnCheckListener, Predicate {
    /**
     * Selects the branch in accept and onCheck; subscribe, attachCompleter, onClick and test
     * ignore it.
     */
    public final int kind;
    /**
     * Cast to a different type by each method, so an instance works only with the methods whose
     * cast matches what was passed in.
     */
    public final Object target;

    public MultiStepCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 3:
                ScanFragment.onPermissionResult((ScanFragment) this.target, (Boolean) o);
                return;
            // Any kind other than 3 lands here, taking target as the cooling presenter and o as
            // its process list.
            default:
                {
                    BasePresenter presenter = (PhoneCoolingPresenter) this.target;
                    // Throws NullPointerException for a null target before the view is reached.
                    Objects.requireNonNull(presenter);
                    ArrayList list = (ArrayList) o;
                    ((PhoneCoolingActivity) (MvpView) presenter.view).showProcess(list);
                    return;
                }
        }
    }

    @Override
    public void subscribe(Emitter emitter) {
        JunkCleaner cleaner = (JunkCleaner) this.target;
        // Accumulates across all groups; a group whose list is null or empty adds nothing.
        long totalSize = 0L;
        for (Map.Entry<ScanningResultType, ArrayList<FirstJunkInfo>> entry : cleaner.junkGroups.entrySet()) {
            if (entry.getValue() != null && entry.getValue().size() > 0) {
                // Memory junk is the only group whose total is built entry by entry, adding just
                // checked entries and killing each one's process. An unchecked entry clears both
                // check-all flags, and the continue below skips the shared size addition.
                if (ScanningResultType.MEMORY_JUNK.equals(entry.getKey())) {
                    for (FirstJunkInfo info : entry.getValue()) {
                        if (info.isAllchecked()) {
                            totalSize += info.getTotalSize();
                            JunkUtils.killProcess(info.getAppPackageName(), info.getPid());
                            continue;
                        }
                        cleaner.cachesAllChecked = false;
                        cleaner.allChecked = false;
                    }
                    continue;
                }
                // For the other handled groups, size is JunkUtils.sumSize over the whole list, and
                // one unchecked entry clears only allChecked, not cachesAllChecked.
                long size;
                if (!ScanningResultType.CACHE_JUNK.equals(entry.getKey())) {
                    if (ScanningResultType.AD_JUNK.equals(entry.getKey())) {
                        for (FirstJunkInfo info : entry.getValue()) {
                            // One unchecked entry is enough to clear the flag, so the search stops
                            // at the first.
                            if (!info.isAllchecked()) {
                                cleaner.allChecked = false;
                                break;
                            }
                        }
                        for (FirstJunkInfo info : entry.getValue()) {
                            // Ad junk removes, for a checked entry, a folder named after the
                            // package at the root of external storage.
                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                                    + info.getAppPackageName());
                            if (info.isAllchecked() && file.exists()) {
                                FileUtils.delete(file);
                            }
                        }
                        size = JunkUtils.sumSize(entry.getValue());
                    } else if (ScanningResultType.UNINSTALL_JUNK.equals(entry.getKey())) {
                        for (FirstJunkInfo info : entry.getValue()) {
                            if (!info.isAllchecked()) {
                                cleaner.allChecked = false;
                                break;
                            }
                        }
                        // Uninstall junk removes, for a checked entry, the package's folder under
                        // android/data on external storage.
                        String dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/";
                        for (FirstJunkInfo info : entry.getValue()) {
                            File file = new File(new StringBuilder(dataDir).append(info.getAppPackageName()).toString());
                            if (info.isAllchecked() && file.exists()) {
                                FileUtils.delete(file);
                            }
                        }
                        size = JunkUtils.sumSize(entry.getValue());
                    } else {
                        // A group of any other type is skipped entirely: it adds no size and
                        // leaves both flags as they were.
                        if (!ScanningResultType.APK_JUNK.equals(entry.getKey())) {
                            continue;
                        }
                        for (FirstJunkInfo info : entry.getValue()) {
                            if (!info.isAllchecked()) {
                                cleaner.allChecked = false;
                                break;
                            }
                        }
                        size = JunkUtils.sumSize(entry.getValue());
                    }
                } else {
                    for (FirstJunkInfo info : entry.getValue()) {
                        if (!info.isAllchecked()) {
                            cleaner.allChecked = false;
                            break;
                        }
                    }
                    size = JunkUtils.sumSize(entry.getValue());
                }
                totalSize += size;
            }
        }
        // Each preference write uses commit, which writes synchronously, and happens once per
        // subscribe.
        SharedPrefs.getPreferences(AppUtils.getContext(), "key_caches_files").edit()
                .putBoolean("run_is_check_all", cleaner.allChecked).commit();
        boolean cachesAllChecked = cleaner.cachesAllChecked;
        SharedPrefs.getPreferences(AppUtils.getContext(), "key_caches_files").edit()
                .putBoolean("run_caches_is_check_all", cachesAllChecked).commit();
        // The stored multiplier starts at 1.0 and shrinks by a quarter on every run: 1.0, then
        // 0.75, then 0.5625.
        float multiplier = SharedPrefs.getPreferences(AppUtils.getContext(), "key_caches_files")
                .getFloat("mul_run_caches_custom", 1.0F) * 0.75F;
        SharedPrefs.getPreferences(AppUtils.getContext(), "key_caches_files").edit()
                .putFloat("mul_run_caches_custom", multiplier).commit();
        // Emits the total once, without calling complete.
        Long boxedSize = totalSize;
        ((CreateSource.SourceEmitter) emitter).emit(boxedSize);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Whatever the camera-control helper returns becomes the future's debug tag, as
        // CallbackToFutureAdapter uses the resolver's return value.
        return Camera2CameraControl.e((Camera2CameraControl) this.target, completer);
    }

    @Override
    public void onCheck(List list, int i) {
        // Kind 1 routes to the file activity, and any other kind routes to the game list activity.
        switch (this.kind) {
            case 1:
                QQCleanFileActivity.onCheckChanged((QQCleanFileActivity) this.target, list, i);
                return;
            default:
                GameListActivity.onCheckChanged((GameListActivity) this.target, list, i);
                return;
        }
    }

    @Override
    public void onClick() {
        CleanBigFileActivity.onCleanClick((CleanBigFileActivity) this.target);
    }

    @Override
    public boolean test(Object o) {
        // The item is cast to Long, so a non-Long item throws; the counter held in target is
        // passed along for the activity to test.
        return VirusKillOverallActivity.testTick((Ref.IntRef) this.target, (Long) o);
    }
}
