package toast;

import android.widget.Toast;

/** Shows a prepared toast (the first commit's f2./util./toast.ToastUtils are pointed here). */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Toast toast) {
        toast.show();
    }
}
