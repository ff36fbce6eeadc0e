package app.clean.wechat;

import android.content.SharedPreferences;
import android.util.Log;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import util.CoroutineHelper;

public class CacheSizeSubscriber implements ka.n_2<Long> {
    public CacheSizeSubscriber(WechatHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(na.b_2 d) {
    }

    @Override
    public void h(Long aLong) {
        WechatHomePresenter p = presenter;

        // each list is loaded, then stored together with the size kept under its cache key
        p.loadFiles(p.imageFiles1);
        // All six lists share the "key_caches_files" prefs, the three image lists under one size
        // key and the three video lists under another.
        SharedPreferences cacheFiles = CoroutineHelper.prefs(p.context, "key_caches_files");
        // The size computed from the list is used only when no size is stored yet; a stored value
        // wins.
        long localSize = cacheFiles.getLong("wx_cache_size_img", p.calcSize(p.imageFiles1));
        SharedPreferences.Editor edit = cacheFiles.edit();
        // The same image key is written three times in a row, so the value stored after the last
        // image list is the one that stays.
        androidx.activity.result.a_2.f(p, p.imageFiles1, localSize, edit, "wx_cache_size_img");
        p.loadFiles(p.imageFiles2);
        SharedPreferences cacheFiles2 = CoroutineHelper.prefs(p.context, "key_caches_files");
        long localSize8 = cacheFiles2.getLong("wx_cache_size_img", p.calcSize(p.imageFiles2));
        SharedPreferences.Editor edit9 = cacheFiles2.edit();
        androidx.activity.result.a_2.f(p, p.imageFiles2, localSize8, edit9, "wx_cache_size_img");
        p.loadFiles(p.imageFiles3);
        SharedPreferences cacheFiles4 = CoroutineHelper.prefs(p.context, "key_caches_files");
        long localSize7 = cacheFiles4.getLong("wx_cache_size_img", p.calcSize(p.imageFiles3));
        SharedPreferences.Editor edit6 = cacheFiles4.edit();
        androidx.activity.result.a_2.f(p, p.imageFiles3, localSize7, edit6, "wx_cache_size_img");
        p.loadFiles(p.videoFiles1);
        SharedPreferences cacheFiles3 = CoroutineHelper.prefs(p.context, "key_caches_files");
        long localSize6 = cacheFiles3.getLong("wx_cache_size_video", p.calcSize(p.videoFiles1));
        SharedPreferences.Editor edit5 = cacheFiles3.edit();
        // Only logged; the sum of stored and computed size is not what gets saved.
        long localSize66 = localSize6 + p.calcSize(p.videoFiles1);
        android.util.Log.e("APP", androidx.appcompat.widget.a_2.d("video 1 size =").append(localSize66).toString());
        // Saves localSize6, the stored or fallback size, not localSize66.
        androidx.activity.result.a_2.f(p, p.videoFiles1, localSize6, edit5, "wx_cache_size_video");
        p.loadFiles(p.videoFiles2);
        SharedPreferences cacheFiles5 = CoroutineHelper.prefs(p.context, "key_caches_files");
        long localSize2 = cacheFiles5.getLong("wx_cache_size_video", p.calcSize(p.videoFiles2));
        SharedPreferences.Editor edit2 = cacheFiles5.edit();
        long localSize77 = localSize2 + p.calcSize(p.videoFiles2);
        android.util.Log.e("APP", androidx.appcompat.widget.a_2.d("size :").append(localSize77).toString());
        androidx.activity.result.a_2.f(p, p.videoFiles2, localSize2, edit2, "wx_cache_size_video");
        p.loadFiles(p.videoFiles3);
        SharedPreferences cacheFiles6 = CoroutineHelper.prefs(p.context, "key_caches_files");
        long localSize3 = cacheFiles6.getLong("wx_cache_size_video", p.calcSize(p.videoFiles3));
        SharedPreferences.Editor edit8 = cacheFiles6.edit();
        long localSize5 = localSize3 + p.calcSize(p.videoFiles3);
        android.util.Log.e("APP", androidx.appcompat.widget.a_2.d("video 3 size =").append(localSize5).toString());
        androidx.activity.result.a_2.f(p, p.videoFiles3, localSize3, edit8, "wx_cache_size_video");
    }


    @Override
    public void onError(Throwable e) {
    }

    /**
     * The follow-up runs on the UI thread because completion can arrive on a worker thread.
     */
    @Override
    public void g() {
        final WechatCleanHomeActivity view = (WechatCleanHomeActivity) presenter.view;
        view.runOnUiThread(new androidx.core.widget.a_2(this, 4));
    }

    public final WechatHomePresenter presenter;
}
