package app.clean.wechat;

import android.content.Context;
import android.os.Environment;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.dispatch.ResultCallback;
import operators.CreateSource;
import scanner.SizeCollector;

/**
 * Presenter of the chat-app clean home. Its six lists hold the cached files of the chat app's
 * folders under external storage ({@link #rootPath}, each folder directly there or inside an
 * account folder): pictures of chats (image2), of moments (sns) and saved (WeiXin), and videos of
 * chats (video), of moments (sns) and saved (WeiXin).
 */
public class WechatHomePresenter extends BasePresenter {
    public final Context context;
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    public final List<CleanWxItemInfo> imageFiles1 = new ArrayList<>();
    public final List<CleanWxItemInfo> imageFiles2 = new ArrayList<>();
    public final List<CleanWxItemInfo> imageFiles3 = new ArrayList<>();
    public final List<CleanWxItemInfo> videoFiles1 = new ArrayList<>();
    public final List<CleanWxItemInfo> videoFiles2 = new ArrayList<>();
    public final List<CleanWxItemInfo> videoFiles3 = new ArrayList<>();

    public WechatHomePresenter(Context context) {
        this.context = context;
    }

    /** Measures the caches: CacheSizeSubscriber loads the lists and stores their sizes. */
    public void loadCacheSize() {
        io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Long>) emitter ->
                        SizeCollector.collect(new CleanSizeCallback(this, emitter)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeSubscriber(this));
    }

    /** Refills the list with the files of its folders. */
    public void loadFiles(List<CleanWxItemInfo> list) {
        list.clear();
        String folder;
        boolean video = list == videoFiles1 || list == videoFiles2 || list == videoFiles3;
        if (list == imageFiles1) {
            folder = "image2";
        } else if (list == videoFiles1) {
            folder = "video";
        } else if (list == imageFiles2 || list == videoFiles2) {
            folder = "sns";
        } else {
            folder = "WeiXin";
        }
        collect(new File(rootPath, folder), video, list);
        File[] accounts = new File(rootPath).listFiles();
        if (accounts != null) {
            for (File account : accounts) {
                if (account.isDirectory()) {
                    collect(new File(account, folder), video, list);
                }
            }
        }
    }

    private void collect(File dir, boolean video, List<CleanWxItemInfo> list) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, video, list);
            } else if (file.getName().toLowerCase().endsWith(".mp4") == video) {
                list.add(new CleanWxItemInfo(file));
            }
        }
    }

    /** The summed sizes of the list's files. */
    public long calcSize(List<CleanWxItemInfo> list) {
        long total = 0;
        for (CleanWxItemInfo info : list) {
            total += info.getFileSize();
        }
        return total;
    }

    /** Every loaded file, for the one-tap delete. */
    public List<CleanWxItemInfo> allFiles() {
        List<CleanWxItemInfo> all = new ArrayList<>();
        all.addAll(imageFiles1);
        all.addAll(imageFiles2);
        all.addAll(imageFiles3);
        all.addAll(videoFiles1);
        all.addAll(videoFiles2);
        all.addAll(videoFiles3);
        return all;
    }

    /**
     * One-tap delete: deletes every loaded file, then CacheDeleteSubscriber hands the freed size
     * (the sum of the recorded sizes) to the home screen.
     */
    public void deleteAll() {
        io.reactivex.Observable.create(new CreateSource<Long>(new ResultCallback(allFiles(), 0)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CacheDeleteSubscriber(this));
    }
}
