package tablistener;

/**
 * Told when a tab is selected, or tapped again while selected.
 */
public interface TabSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
