package androidx.databinding;

/**
 * The app's binding-adapter component, which the data-binding compiler normally writes; the app's
 * one binding layout uses no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
