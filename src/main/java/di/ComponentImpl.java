package di;

/**
 * The component instance BaseMvpFragment passes to inject(): both an AppComponentImpl and a
 * ComponentImpl, as the fragments cast it to either.
 */
public class ComponentImpl extends AppComponentImpl {
}
