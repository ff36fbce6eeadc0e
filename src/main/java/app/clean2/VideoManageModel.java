package app.clean2;

import com.solroto.clean.ui.main.bean.MusciInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;

/** The video manage screen's model: the activity for the media query and the videos found. */
public class VideoManageModel extends BasePresenter {
    public RxAppCompatActivity activity;
    public List<MusciInfoBean> videoList = new ArrayList<>();

    public VideoManageModel(RxAppCompatActivity activity) {
        this.activity = activity;
    }
}
