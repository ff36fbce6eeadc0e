/*
 * Bound previews are kept in a list that unbindAll walks, handing each surface provider null,
 * before clearing the list.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera, not served on Maven Central):
 * binds preview use cases to a camera of the device's CameraManager that faces the selected way,
 * until unbound or the owner is destroyed. Like CameraX it throws IllegalArgumentException when
 * no such camera exists. Only the members the app calls.
 */
public final class ProcessCameraProvider {
    private final CameraManager cameraManager;
    private final List<Preview> bound = new ArrayList<>();

    private ProcessCameraProvider(Context context) {
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    /** A provider, already available (CameraX initialises its one provider asynchronously). */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new DoneFuture<>(new ProcessCameraProvider(context));
    }

    /**
     * Unlike CameraX, this returns no Camera and hands out surface requests at once, whatever the
     * owner's lifecycle state; CameraX streams only while the owner is started.
     */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Preview... useCases) {
        String cameraId = findCamera(selector.getLensFacing());
        if (cameraId == null) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        for (Preview preview : useCases) {
            bound.add(preview);
            if (preview.getSurfaceProvider() != null) {
                preview.getSurfaceProvider().onSurfaceRequested(new SurfaceRequest(cameraId));
            }
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unbindAll();
                }
            }
        });
    }

    public void unbindAll() {
        for (Preview preview : bound) {
            if (preview.getSurfaceProvider() != null) {
                preview.getSurfaceProvider().onSurfaceRequested(null);
            }
        }
        bound.clear();
    }

    private String findCamera(int lensFacing) {
        int wanted = lensFacing == CameraSelector.LENS_FACING_FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == wanted) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            return null;
        }
        return null;
    }

    /** A future that already holds its value: listeners run at once on their executor. */
    private static final class DoneFuture<V> implements ListenableFuture<V> {
        private final V value;

        DoneFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
