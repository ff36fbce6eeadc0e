package visibility;

import androidx.fragment.app.Fragment;

/**
 * Tracks whether a fragment is visible to the user. A top-level fragment has no parent to say
 * otherwise, so the parent starts visible.
 */
public final class UserVisibilityManager {
    public final Fragment fragment;
    private final UserVisibilityOwner owner;
    public boolean parentVisible = true;
    private boolean visible;

    public UserVisibilityManager(Fragment fragment, UserVisibilityOwner owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    /** Tells the owner when the visibility changes and, if dispatch, its child fragments. */
    public void update(boolean visible, boolean dispatch) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        owner.onUserVisibilityChanged(visible);
        if (dispatch && fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof UserVisibilityOwner) {
                    ((UserVisibilityOwner) child).onParentUserVisibilityChanged(visible);
                }
            }
        }
    }
}
