package presenter;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class ImageScanPresenter {
    public String rootPath;

    public void addImagePath(String path) {
    }
}
