package presenter;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls. */
public class ImageScanPresenter {
    public String rootPath;

    public void addImagePath(String path) {
    }
}
