package app.clean2;

/**
 * Presenter of WXVideoSaveListFragment: the saved-video scanner plus the model its component
 * hands it.
 */
public class VideoSavePresenter extends WxVideoScanner {
    public Object model;
}
