package listener;

/**
 * Told when the switch of a list row changes (AutoVirusAdapter → AutomaticVirusActivity).
 */
public interface SwitchListener {
    void onSwitchChanged(int position, boolean isChecked);
}
