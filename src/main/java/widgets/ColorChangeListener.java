package widgets;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls. */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
