package di;

/**
 * The component BaseMvpFragment hands to inject(); fragments create their presenter from it.
 */
public interface AppComponent {
}
