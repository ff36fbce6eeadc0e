/*
 * Shows a live back-camera preview in the layout's viewFinder and asks for the camera permission
 * first when it is not yet held. onCreate and onRequestPermissionsResult both check through
 * allPermissionsGranted and, on success, call startCamera. startCamera fetches the CameraX process
 * provider asynchronously and registers a DeferredAction on the main executor.
 * onCameraProviderReady takes a provider future and the activity, builds a Preview aimed at the
 * viewFinder surface and a selector from lensFacing, and binds both to the activity's lifecycle.
 * initImmersionBar makes the system bars transparent.
 */
package com.ixnovik.toolbox.ruler;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import app.dispatch.DeferredAction;

import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingActivity;
import com.ixnovik.toolbox.databinding.ToolboxActivityCircleRulerBinding;

import java.util.concurrent.ExecutionException;

import toast.ToastUtils;

public final class CircleRulerActivity extends BindingActivity<ToolboxActivityCircleRulerBinding> {

    public static final Companion Companion = new Companion();
    private static final String TAG = "CameraXBasic";
    /**
     * Every entry must be granted before the camera starts; onCreate requests this whole array
     * when any of them is missing.
     */
    private static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA"};
    /**
     * Tags the permission request so that onRequestPermissionsResult ignores results that arrive
     * with any other code.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 10;

    /**
     * Read only when the camera selector is built, so a new value takes effect on the next bind.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;// 默认为后置摄像头

    /**
     * Walks the list and stops at the first permission whose check is not 0 (PERMISSION_GRANTED);
     * an empty list would yield true.
     */
    private final boolean allPermissionsGranted() {
        String[] strArr = REQUIRED_PERMISSIONS;
        int length = strArr.length;
        boolean granted = true;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (!(ContextCompat.checkSelfPermission(this, strArr[i]) == 0)) {
                granted = false;
                break;
            } else {
                i++;
            }
        }
        return granted;
    }

    private final void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // Obtaining the provider is asynchronous, so the follow-up work is handed to a listener
        // that runs on the main thread once the future completes.
        cameraProviderFuture.addListener(new DeferredAction(cameraProviderFuture, this, 2), ContextCompat.getMainExecutor(this));
    }

    // 摄像头提供者就绪后，绑定预览用例
    public static void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, CircleRulerActivity activity) {
        ProcessCameraProvider processCameraProvider;
        try {
            // An ExecutionException or InterruptedException from get() is rethrown as is through
            // sneakyThrow, with no wrapping and no throws clause needed here.
            processCameraProvider = cameraProviderFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            throw sneakyThrow(e);
        }
        // 定义预览用例
        Preview.Builder builder = new Preview.Builder();
        Preview preview = builder.build();
        // 设置预览的表面提供者为指定的PreviewView
        preview.setSurfaceProvider(activity.getBinding().viewFinder.getSurfaceProvider());
        // 选择摄像头方向
        CameraSelector.Builder builder1 = new CameraSelector.Builder();
        CameraSelector cameraSelector = builder1.requireLensFacing(activity.lensFacing).build();
        // unbindAll clears whatever was bound earlier, so calling this again rebinds one fresh
        // preview; a binding failure is only logged, and no preview is then shown.
        try {
            // 解绑所有之前绑定的用例
            processCameraProvider.unbindAll();
            // 将预览用例绑定到指定的生命周期
            processCameraProvider.bindToLifecycle(activity, cameraSelector, preview);
        } catch (Exception exc) {
            // 如果用例绑定失败，记录错误日志
            Log.e(TAG, "Use case binding failed", exc);
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        // A null argument skips all bar setup. Both bar colors become 0, which is fully
        // transparent ARGB, and fitsSystemWindows(false) lets content draw under the bars; init()
        // applies the collected settings.
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, 0.2f);
            BarParams barParams = immersionBar.getBarParams();
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // 调用父类的onCreate方法进行初始化
        super.onCreate(bundle);
        // 检查应用程序是否已获得所有必需的权限
        if (allPermissionsGranted()) {
            // 如果已获得所有权限，则启动摄像头
            startCamera();
        } else {
            // 如果没有获得所有权限，则请求缺失的权限
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
    }

    /**
     * The outcome is re-read with allPermissionsGranted rather than taken from grantResults; on
     * denial only a short toast is shown and the camera stays off.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 判断权限请求的请求码是否为指定的请求码
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // 如果所有权限都已被授予，则启动摄像头，否则显示提示消息
            if (allPermissionsGranted()) {
                startCamera();
            } else {
                ToastUtils.show(Toast.makeText(this, "\u4e3a\u4fdd\u969c\u529f\u80fd\u6b63\u5e38\u8fd0\u884c,\u8bf7\u5141\u8bb8\u76f8\u5173\u6743\u9650", Toast.LENGTH_SHORT));

            }
        }
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), which the compiler
        // treats as ending that path.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
