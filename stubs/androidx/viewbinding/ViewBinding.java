package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding (not served on Maven Central): the type every generated
 * binding class implements.
 */
public interface ViewBinding {
    View getRoot();
}
