/*
 * Reloads and measures the presenter's three image lists and three video lists, keeps one running
 * image total and one running video total in the key_caches_files preferences, and then has the
 * home activity show the cache size. The Long passed to onNext is not used; its arrival alone
 * starts the work. Each step loads a list, reads the figure left by the step before, adds the
 * list's size and commits, so the steps must run in this order.
 */
package app.clean.wechat;

import android.content.SharedPreferences;
import android.util.Log;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import common.SharedPrefs;

public class CacheSizeSubscriber implements io.reactivex.Observer<Long> {
    public CacheSizeSubscriber(WechatHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Long aLong) {
        WechatHomePresenter p = presenter;

        // each list is loaded, then stored together with the size kept under its cache key
        p.loadFiles(p.imageFiles1);
        SharedPreferences cacheFiles = SharedPrefs.getPreferences(p.context, "key_caches_files");
        // The first list of each key starts the figure afresh, so a measure replaces the last one.
        long localSize = 0;
        SharedPreferences.Editor edit = cacheFiles.edit();
        // Each further list adds its size to the figure stored under its key.
        edit.putLong("wx_cache_size_img", localSize + p.calcSize(p.imageFiles1));
        // commit writes synchronously, so when getPreferences returns the same file, the next
        // getLong finds this figure and its default is not used.
        edit.commit();
        p.loadFiles(p.imageFiles2);
        SharedPreferences cacheFiles2 = SharedPrefs.getPreferences(p.context, "key_caches_files");
        // With image sizes of 100, 40 and 10, the stored figure goes 100, then 140, then 150.
        long localSize8 = cacheFiles2.getLong("wx_cache_size_img", p.calcSize(p.imageFiles2));
        SharedPreferences.Editor edit9 = cacheFiles2.edit();
        edit9.putLong("wx_cache_size_img", localSize8 + p.calcSize(p.imageFiles2));
        edit9.commit();
        p.loadFiles(p.imageFiles3);
        SharedPreferences cacheFiles4 = SharedPrefs.getPreferences(p.context, "key_caches_files");
        long localSize7 = cacheFiles4.getLong("wx_cache_size_img", p.calcSize(p.imageFiles3));
        SharedPreferences.Editor edit6 = cacheFiles4.edit();
        edit6.putLong("wx_cache_size_img", localSize7 + p.calcSize(p.imageFiles3));
        edit6.commit();
        p.loadFiles(p.videoFiles1);
        SharedPreferences cacheFiles3 = SharedPrefs.getPreferences(p.context, "key_caches_files");
        // Starting again from zero keeps the video total apart from the image total and from any
        // figure left by an earlier run.
        long localSize6 = 0;
        SharedPreferences.Editor edit5 = cacheFiles3.edit();
        long localSize66 = localSize6 + p.calcSize(p.videoFiles1);
        android.util.Log.e("APP", new StringBuilder("video 1 size =").append(localSize66).toString());
        edit5.putLong("wx_cache_size_video", localSize6 + p.calcSize(p.videoFiles1));
        edit5.commit();
        p.loadFiles(p.videoFiles2);
        SharedPreferences cacheFiles5 = SharedPrefs.getPreferences(p.context, "key_caches_files");
        long localSize2 = cacheFiles5.getLong("wx_cache_size_video", p.calcSize(p.videoFiles2));
        SharedPreferences.Editor edit2 = cacheFiles5.edit();
        // localSize77 equals the value stored two lines down; it is computed separately only for
        // the log.
        long localSize77 = localSize2 + p.calcSize(p.videoFiles2);
        android.util.Log.e("APP", new StringBuilder("size :").append(localSize77).toString());
        edit2.putLong("wx_cache_size_video", localSize2 + p.calcSize(p.videoFiles2));
        edit2.commit();
        p.loadFiles(p.videoFiles3);
        SharedPreferences cacheFiles6 = SharedPrefs.getPreferences(p.context, "key_caches_files");
        long localSize3 = cacheFiles6.getLong("wx_cache_size_video", p.calcSize(p.videoFiles3));
        SharedPreferences.Editor edit8 = cacheFiles6.edit();
        long localSize5 = localSize3 + p.calcSize(p.videoFiles3);
        android.util.Log.e("APP", new StringBuilder("video 3 size =").append(localSize5).toString());
        edit8.putLong("wx_cache_size_video", localSize3 + p.calcSize(p.videoFiles3));
        edit8.commit();
    }


    /**
     * If the stream fails, showCacheSize is not called.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        final WechatCleanHomeActivity view = (WechatCleanHomeActivity) presenter.view;
        // runOnUiThread makes showCacheSize touch views on the main thread, whichever thread
        // delivers onComplete.
        view.runOnUiThread(view::showCacheSize);
    }

    public final WechatHomePresenter presenter;
}
