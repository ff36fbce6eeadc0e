package tablistener;

/**
 * Told the new and the previous position when another tab is selected.
 */
public interface OnTabSelectListener {
    void onSelected(int position, int previousPosition);
}
