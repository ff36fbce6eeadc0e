package actions;

/** The action of a result screen was chosen. */
public interface ActionListener {
    void onAction();
}
