/*
 * Groups callbacks for several screens into one class, casting target per method, with kind
 * choosing the branch in accept. subscribe deletes every listed file, then emits the summed sizes
 * of all items and completes. accept either forwards permission or list results or, for kind 8,
 * splits a big-file presenter's stream into a running total and a final list.
 */
package app.dispatch;

import android.util.Log;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import actions.ActionListener;

import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.solroto.clean.widget.CircleProgressView;
import com.ixnovik.toolbox.sound.SoundHomeFragment;

import mvp.MvpView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import operators.CreateSource;

import presenter.BigFilePresenter;

import reactive.Emitter;
import reactive.SourceOnSubscribe;

import widgets.ItemCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Shared callback whose behaviour is selected by {@code kind}. */
public final class ResultCallback implements CallbackToFutureAdapter.Resolver, ActionListener, SourceOnSubscribe,
        Predicate, CircleProgressView.OnProgressListener, PhoneAccessBelowAdapter.Listener, ItemCallback, Consumer {
    /**
     * Read only by accept; every other method ignores it.
     */
    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 7:
                ToolFragment.onListLoaded((ToolFragment) this.target, (ArrayList) o);
                return;
            case 8:
                {
                    BigFilePresenter presenter = (BigFilePresenter) this.target;
                    Objects.requireNonNull(presenter);
                    FirstLevelEntity entity = new FirstLevelEntity();
                    // A list carries the found files, anything else is the running total size.
                    if (o instanceof List) {
                        entity.setChildNode((List) o);
                        // The list is paired with whatever totalSize holds, which is set by the
                        // last Long item seen, so the order of arrival matters.
                        entity.setTotal(presenter.totalSize);
                        ((CleanBigFileActivity) (MvpView) presenter.view).showList(entity);
                    } else {
                        // A Long of 2048 stores 2048 on the presenter and shows it; a list
                        // arriving later is then shown with total 2048.
                        long total = presenter.totalSize = (Long) o;
                        ((CleanBigFileActivity) (MvpView) presenter.view).showTotal(total);
                    }
                    return;
                }
            case 9:
                VirusKillOverallActivity.onPermissionResult((VirusKillOverallActivity) this.target, (Boolean) o);
                return;
            // Any kind other than 7, 8 or 9 lands here.
            default:
                SoundHomeFragment.onPermissionResult((SoundHomeFragment) this.target, (Boolean) o);
                return;
        }
    }

    @Override
    public void subscribe(Emitter emitter) {
        // Target must be the list of items, and getFile must not return null, since each path is
        // logged.
        List items = (List) this.target;
        // All files are deleted before any size is summed; the result of delete is not checked,
        // and the item's size still counts.
        for (CleanWxItemInfo info : (List<CleanWxItemInfo>) items) {
            File file = info.getFile();
            Log.e("\u5220\u9664\u8def\u52b2:", new StringBuilder("").append(file.getAbsolutePath()).toString());
            file.delete();
        }
        long totalSize = 0L;
        // Sizes come from the items, not from the files on disk, so items of 100 and 250 emit 350.
        for (CleanWxItemInfo info : (List<CleanWxItemInfo>) items) {
            totalSize += info.getFileSize();
        }
        Long boxedSize = totalSize;
        CreateSource.SourceEmitter sourceEmitter = (CreateSource.SourceEmitter) emitter;
        sourceEmitter.emit(boxedSize);
        sourceEmitter.complete();
    }

    @Override
    public void onAction() {
        WechatCleanResultActivity.onResultAction((WechatCleanResultActivity) this.target);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.f((Camera2CameraControl) this.target, completer);
    }

    @Override
    public void onProgress(int i) {
        FileHomeActivity.onProgressChanged((FileHomeActivity) this.target, i);
    }

    @Override
    public boolean test(Object o) {
        // The tick is cast to Long, and the fragment decides whether it passes.
        return BatteryOptimizeFragment.testTick((BatteryOptimizeFragment) this.target, (Long) o);
    }
}
