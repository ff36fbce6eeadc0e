package wifi;

import java.util.List;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class WifiScanner {
    public interface Callback {
        void onResult(List list);
    }
}
