package di;

/**
 * The one component the fragments receive. WXVideoCameraFragment casts it to this type and
 * WXVideoSaveListFragment to ComponentImpl, so the object handed out is a ComponentImpl.
 */
public class AppComponentImpl implements AppComponent {
    /** What WXVideoCameraFragment hands its presenter as its dependency: this component. */
    public Object getDependency() {
        return this;
    }
}
