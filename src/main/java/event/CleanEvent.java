package event;

/** Posted on the EventBus when a clean has run; cleaned is true when junk was removed. */
public class CleanEvent {
    public boolean cleaned;

    public CleanEvent(boolean cleaned) {
        this.cleaned = cleaned;
    }
}
