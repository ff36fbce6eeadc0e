package widgets;

/** Minimal shell for app.dispatch.ResultCallback: only the type it implements. */
public interface ItemCallback {
}
