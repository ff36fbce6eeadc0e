package delegates;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

/**
 * Property delegate reading one argument by key: an activity's intent extra or a fragment's
 * argument; null when it is absent.
 */
public final class ArgumentDelegate {
    public final String key;

    public ArgumentDelegate(String key) {
        this.key = key;
    }

    public Object getValue(Object thisRef, KProperty<?> property) {
        Bundle bundle = null;
        if (thisRef instanceof Activity) {
            bundle = ((Activity) thisRef).getIntent().getExtras();
        } else if (thisRef instanceof Fragment) {
            bundle = ((Fragment) thisRef).getArguments();
        }
        return bundle == null ? null : bundle.get(key);
    }
}
