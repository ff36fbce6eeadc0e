/*
 * Fills the file home dashboard from three sources. The cached-file sizes are read from mPresenter
 * straight away in onCreate. Free and total storage are computed on an io thread: the first path
 * from StoragePathsSource goes through StatFs and comes out as two GB figures in decimal strings
 * for StorageUsageConsumer. Photos come from a PhotoQuerySource whose list goes to
 * PhotoListConsumer, and getPhotoInfo writes the count.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.os.StatFs;
import android.widget.TextView;

import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.widget.CircleProgressView;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

import app.clean.CleanUtils;
import app.clean2.CacheSizeCalculator;
import app.clean2.PhotoListConsumer;
import app.clean2.PhotoQuerySource;
import app.clean2.StoragePathsSource;
import app.clean2.StorageUsageConsumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.MvpView;

/**
 * File home: the sizes of the cached APK/video/music files (prefs key_caches_files), the storage
 * used of total with its ring, and the number of photos.
 */
public class FileHomeActivity extends RxAppCompatActivity implements MvpView {
    /**
     * 1024³ = 1073741824 bytes, so a volume of 68719476736 bytes reads as 64.0.
     */
    private static final double GB = 1024.0 * 1024.0 * 1024.0;
    public CacheSizeCalculator mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_home);
        mPresenter = new CacheSizeCalculator(this);
        mPresenter.attachView(this);
        ((TextView) findViewById(R.id.tv_apk_size)).setText(CleanUtils.formatSizeWithDecimal(mPresenter.apkCacheSize()));
        ((TextView) findViewById(R.id.tv_video_size)).setText(CleanUtils.formatSizeWithDecimal(mPresenter.videoCacheSize()));
        ((TextView) findViewById(R.id.tv_music_size)).setText(CleanUtils.formatSizeWithDecimal(mPresenter.musicCacheSize()));
        // StorageUsageConsumer reads [free, total] in GB: the primary path's figures.
        Observable.create(new StoragePathsSource(mPresenter))
                .map(paths -> {
                    // Only paths[0] is measured, so the source must emit an array with at least
                    // one element.
                    StatFs stat = new StatFs(paths[0]);
                    // The results are doubles turned into text; for example, 16106127360 available
                    // bytes become "15.0". The order is free first, then total.
                    return new String[]{String.valueOf(stat.getAvailableBytes() / GB), String.valueOf(stat.getTotalBytes() / GB)};
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StorageUsageConsumer(mPresenter, findViewById(R.id.tv_sd_total), findViewById(R.id.circle_progress)));
        Observable.create(new PhotoQuerySource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoListConsumer(mPresenter));
    }

    /** A step of the storage ring's animation; the used share is already written beside it. */
    public static void onProgressChanged(FileHomeActivity activity, int progress) {
    }

    /**
     * An empty list shows 0 followed by the count suffix.
     */
    public void getPhotoInfo(List<FileEntity> photos) {
        ((TextView) findViewById(R.id.tv_photo_count)).setText(photos.size() + "张");
    }
}
