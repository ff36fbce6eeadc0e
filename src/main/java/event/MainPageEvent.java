package event;

/**
 * Posted when the user leaves a finish screen back towards the main page; title names the
 * function that finished.
 */
public final class MainPageEvent {
    public final String title;

    public MainPageEvent(String title) {
        this.title = title;
    }
}
