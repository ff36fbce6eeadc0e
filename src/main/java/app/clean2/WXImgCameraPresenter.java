package app.clean2;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the camera-pictures tab: its scanner plus the byte counters and the subscription
 * of a copy run.
 */
public class WXImgCameraPresenter extends WXFileScanner {
    public int totalSize = 0;
    public int copiedSize = 0;
    public Disposable disposable;
}
