package toast;

import android.widget.Toast;

/** Shows a prepared toast. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Toast toast) {
        toast.show();
    }
}
