/*
 * Collects callbacks for several screens in one class, casting target per method, with kind
 * picking the branch in accept, subscribe, attachCompleter and onCheck. subscribe does one of
 * three things: it deletes listed files and emits their summed size, emits a cooling scanner's
 * junk list, or walks an image folder tree and feeds each file path to a presenter before emitting
 * an empty string. The other methods forward their argument to one activity, fragment or view.
 */
package app.dispatch;

import android.util.Log;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraRepository;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.adapter.WechatCleanAudAdapter;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.bean.FileDeleteEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.clean.ui.view.HomeMainTableView;
import com.solroto.clean.ui.view.MainTableView;
import com.ixnovik.toolbox.sound.SoundMainFragment;

import io.reactivex.functions.Consumer;

import operators.CreateSource;

import presenter.ImageScanPresenter;
import presenter.PhoneCoolingPresenter;

import reactive.Emitter;
import reactive.SourceOnSubscribe;

import widgets.ColorChangeListener;

import wifi.WifiScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Shared callback whose behaviour is selected by {@code kind}. */
public final class TaskCallback implements CallbackToFutureAdapter.Resolver, QQCleanFileAdapter.OnCheckListener,
        SourceOnSubscribe, WechatCleanAudAdapter.OnCheckListener, Consumer, HomeMainTableView.OnTabListener,
        ColorChangeListener, WifiScanner.Callback {
    /**
     * Each switch has its own cases, and its default takes every value not named there, so one
     * kind value may lead to different branches in different methods.
     */
    public final int kind;
    public final Object target;

    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 5:
                AutomaticVirusActivity.onTick((AutomaticVirusActivity) this.target, (Long) o);
                return;
            case 8:
                ToolFragment.onVersionResult((ToolFragment) this.target, (String[]) o);
                return;
            case 12:
                {
                    // Kind 12 takes target as a row's view holder and reports a click on the data
                    // item at the holder's current adapter position; the argument o is not used.
                    MainTableView.RecycleViewAdapter.ItemViewHolder holder =
                            (MainTableView.RecycleViewAdapter.ItemViewHolder) this.target;
                    MainTableView.RecycleViewAdapter adapter = holder.this$1;
                    // Needs the holder to be bound, because its adapter position indexes mData.
                    adapter.this$0.onItemClick.onClick(adapter.mData.get(holder.getAdapterPosition()));
                    return;
                }
            // Any kind other than 5, 8 or 12 lands here.
            default:
                SoundMainFragment.onPermissionResult((SoundMainFragment) this.target, (Boolean) o);
                return;
        }
    }

    @Override
    public void subscribe(Emitter emitter) {
        switch (this.kind) {
            case 3:
                {
                    // Files are deleted first and sizes summed afterwards from the entities'
                    // recorded sizes, whether or not each delete worked; entries of 10 and 30 emit
                    // 40.
                    List entities = (List) this.target;
                    for (FileDeleteEntity entity : (List<FileDeleteEntity>) entities) {
                        File file = new File(entity.getPath());
                        Log.e("\u5220\u9664\u8def\u52b2:", new StringBuilder("").append(file.getAbsolutePath()).toString());
                        file.delete();
                    }
                    long totalSize = 0L;
                    for (FileDeleteEntity entity : (List<FileDeleteEntity>) entities) {
                        totalSize += entity.getSize();
                    }
                    Long boxedSize = totalSize;
                    CreateSource.SourceEmitter sourceEmitter = (CreateSource.SourceEmitter) emitter;
                    sourceEmitter.emit(boxedSize);
                    sourceEmitter.complete();
                    return;
                }
            case 9:
                {
                    // Emits the scanner's current list once, without completing.
                    ArrayList<FirstJunkInfo> list = ((PhoneCoolingPresenter) this.target).scanner.getJunkList();
                    ((CreateSource.SourceEmitter) emitter).emit(list);
                    return;
                }
            // The default covers every kind except 3 and 9.
            default:
                {
                    ImageScanPresenter presenter = (ImageScanPresenter) this.target;
                    String rootPath = presenter.rootPath;
                    File root = new File(rootPath);
                    // Collects files from "image2" or "image" folders inside sub-folders with long names.
                    if (root.isDirectory()) {
                        File[] childDirs = root.listFiles();
                        // listFiles returns null on an I/O error or for a path that is not a
                        // directory, so each level checks for null.
                        if (childDirs != null) {
                            for (File childDir : childDirs) {
                                // Only child folders with names longer than 20 characters are
                                // searched; a name of exactly 20 characters does not qualify.
                                if (childDir.isDirectory() && childDir.getName().length() > 20) {
                                    File[] subDirs = childDir.listFiles();
                                    if (subDirs != null) {
                                        for (File subDir : subDirs) {
                                            if (subDir.isDirectory() && (subDir.getName().equals("image2")
                                                    || subDir.getName().equals("image"))) {
                                                File[] imageFiles = subDir.listFiles();
                                                if (imageFiles != null) {
                                                    for (File imageFile : imageFiles) {
                                                        // Every entry in an image folder is added,
                                                        // sub-folders included, with no file-type filter.
                                                        presenter.addImagePath(imageFile.getPath());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Paths reach the presenter through addImagePath as they are found; the empty
                    // string is emitted only after the walk, followed by completion.
                    CreateSource.SourceEmitter sourceEmitter = (CreateSource.SourceEmitter) emitter;
                    sourceEmitter.emit("");
                    sourceEmitter.complete();
                    return;
                }
        }
    }

    @Override
    public void onColorChanged(int i) {
        ((CleanBigFileActivity) this.target).showBarColor(i);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 resolves through the camera control, and any other kind resolves through the
        // camera repository.
        switch (this.kind) {
            case 0:
                return Camera2CameraControl.h((Camera2CameraControl) this.target, completer);
            default:
                return CameraRepository.a((CameraRepository) this.target, completer);
        }
    }

    @Override
    public void onResult(List list) {
        WiFiSecurityMeasureFragment.onScanResult((WiFiSecurityMeasureFragment) this.target, list);
    }

    @Override
    public void onItemSelected(int i) {
        NewPlusCleanMainFragment.onItemSelected((NewPlusCleanMainFragment) this.target, i);
    }

    @Override
    public void onCheck(List list, int i) {
        // Kind 2 goes to the file activity, and any other kind goes to the audio activity.
        switch (this.kind) {
            case 2:
                QQCleanFileActivity.onSelectionChanged((QQCleanFileActivity) this.target, list, i);
                return;
            default:
                WechatCleanAudActivity.onCheckChanged((WechatCleanAudActivity) this.target, list, i);
                return;
        }
    }
}
