package app.clean2;

/** The screen a ProgressAdapter reports a scan's progress to. */
public interface ProgressHost {
}
