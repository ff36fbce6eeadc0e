package immersion;

import com.gyf.immersionbar.ImmersionBar;

/** A screen that owns the status-bar settings its fragments and dialogs re-apply. */
public interface ImmersionOwner {
    ImmersionBar getImmersionBar();
}
