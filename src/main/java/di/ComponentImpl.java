package di;

/**
 * The component instance BaseMvpFragment passes to inject(): both an AppComponentImpl and a
 * ComponentImpl, as the fragments cast it to either.
 */
public class ComponentImpl extends AppComponentImpl {
    /** What WXVideoSaveListFragment hands its presenter as its model: this component. */
    public Object getModel() {
        return this;
    }
}
