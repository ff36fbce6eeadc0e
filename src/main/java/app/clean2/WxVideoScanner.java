package app.clean2;

import java.io.File;

/**
 * Scanner of the saved-videos tab: the *.mp4 files the user saved from the chat app (the
 * camera's own wx_camera*.mp4 belong to the camera tab), by date like the saved pictures.
 */
public class WxVideoScanner extends ImgSaveListPresenter {
    @Override
    protected boolean accept(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".mp4") && !name.startsWith("wx_camera");
    }

    @Override
    protected int fileType() {
        return 1;
    }
}
