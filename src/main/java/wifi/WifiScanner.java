package wifi;

import java.util.List;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls. */
public class WifiScanner {
    public interface Callback {
        void onResult(List list);
    }
}
