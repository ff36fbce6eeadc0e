/*
 * Shows a system overlay window near the bottom-right corner of the screen with one image from the
 * static imageResources array, sized from the matching entries in imageWidths and imageHeights.
 * The static arrays must be filled before the service is created. When imageResources is null,
 * nothing is shown. onCreate builds the window and hands this service to the click listeners on
 * its five buttons. onDestroy hides and removes the window.
 */
package com.solroto.clean.ui.usercenter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tranquility.apparatus.R;

import previouslistener.PreviousImageListener;

import nextlistener.NextImageListener;

import floatinglistener.BackClickListener;
import floatinglistener.DeleteClickListener;
import floatinglistener.ExpandClickListener;

/**
 * Shows a floating window whose images can be switched with buttons.
 */

public class FloatingImageDisplayService extends Service {

    // 图片资源、宽度和高度已作为静态成员变量
    public static int[] imageResources;
    /**
     * Sizes in dp for each image, read at the same index as imageResources and converted to pixels
     * by setViewSize.
     */
    public static int[] imageWidths;
    public static int[] imageHeights;
    public WindowManager windowManager;
    public View floatingView;
    public ImageView displayImageView;
    /**
     * Reset to 0 in onCreate, so each new instance starts at the first image.
     */
    public int currentIndex = 0; // 当前显示的图片索引
    public WindowManager.LayoutParams layoutParams;
    public ImageView expandButton;
    /**
     * The view's layout params are cast to the ConstraintLayout type, so the view must sit
     * directly in a ConstraintLayout or the cast throws.
     */
    public void setViewSize(ImageView view, int widthDp, int heightDp) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // 将dp转换为像素
        params.width = dpToPx(widthDp);
        params.height = dpToPx(heightDp);
        view.setLayoutParams(params);
    }
    public int dpToPx(float dp) {
        float scale = this.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. At density
        // 2.75, 275 dp gives 756.25 + 0.5 = 756.75, which truncates to 756.
        return (int) (dp * scale + 0.5f); // 加0.5f用于四舍五入
    }
    public ImageView deleteButton;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();

        // Android 8.0 and later accept only TYPE_APPLICATION_OVERLAY for app overlay windows, so
        // TYPE_PHONE is used only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        // 设置标志
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams.width = dpToPx(275);
        layoutParams.height = dpToPx(206 );

        // x and y are measured from the top-left because of the LEFT|TOP gravity. This places the
        // 275x206 dp window 16 dp (291 - 275) from the right edge and 46 dp (252 - 206) from the
        // bottom edge.
        layoutParams.x = getScreenWidth() - dpToPx(291);
        layoutParams.y = getScreenHeight() - dpToPx(252);

        // When no images are set, floatingView stays null, so no window is added and onDestroy
        // skips its removal.
        if (imageResources != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            floatingView = inflater.inflate(R.layout.image_display, null);

            displayImageView = floatingView.findViewById(R.id.image_display_imageview);
            ImageView nextButton = floatingView.findViewById(R.id.iv_next);
            ImageView previousButton = floatingView.findViewById(R.id.iv_pre);
             expandButton = floatingView.findViewById(R.id.iv_zhankai);
              ImageView backButton = floatingView.findViewById(R.id.iv_back);
               deleteButton = floatingView.findViewById(R.id.iv_delete);
            // Expand and delete start hidden, and only the listeners can show them later.
            expandButton.setVisibility(View.GONE);
            // 设置删除按钮
            deleteButton.setVisibility(View.GONE);
            currentIndex = 0;
            // 设置初始图片
            displayImageView.setImageResource(imageResources[currentIndex]);

            // 设置初始大小
            setViewSize(displayImageView, imageWidths[currentIndex], imageHeights[currentIndex]);

            // Each listener gets this service and a fixed integer, so the listeners work on this
            // instance's public fields.
            nextButton.setOnClickListener(new NextImageListener(this, 14));
            previousButton.setOnClickListener(new PreviousImageListener(this, 8));

            backButton.setOnClickListener(new BackClickListener(this, 12));
            expandButton.setOnClickListener(new ExpandClickListener(this, 15));
            deleteButton.setOnClickListener(new DeleteClickListener(this, 11));
            // If NoSuchMethodError is thrown, the addView call in the same block is skipped too,
            // and the service keeps running without a window.
            try {
                if (floatingView.isAttachedToWindow()) {
                    windowManager.removeViewImmediate(floatingView);
                }
                windowManager.addView(floatingView, layoutParams);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pixel width of the default display, in the same units as layoutParams.x.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    // 获取屏幕的高度
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("ddd", "ddd");
        // 隐藏展开按钮
        if (expandButton != null) {
            expandButton.setVisibility(View.GONE);
        }

        // 隐藏删除按钮
        if (deleteButton != null) {
            deleteButton.setVisibility(View.GONE);
        }

        // 隐藏图片显示面板
        if (deleteButton != null) {
            // displayImageView is dereferenced here without its own null check.
            displayImageView.setVisibility(View.GONE);
        }

        // 隐藏悬浮窗本身，并从窗口管理器移除
        if (floatingView != null) {
            floatingView.setVisibility(View.GONE);
            // Removing the view stops the overlay from outliving the service. removeView needs the
            // view to still be attached to this WindowManager.
            windowManager.removeView(floatingView);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Delegates to Service, so the base class's restart behaviour is kept.
        return super.onStartCommand(intent, flags, startId);
    }
}
