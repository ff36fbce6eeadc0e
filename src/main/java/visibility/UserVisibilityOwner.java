package visibility;

/** A fragment told when it becomes visible to the user, and when its parent does. */
public interface UserVisibilityOwner {
    void onParentUserVisibilityChanged(boolean parentUserVisible);

    void onUserVisibilityChanged(boolean userVisible);
}
