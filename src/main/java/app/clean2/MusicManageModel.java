/*
 * Holds the state shared by the music tasks: the activity whose content resolver MusicScanTask
 * queries, and two lists that start empty. MusicScanTask appends one File and one MusciInfoBean to
 * them for each audio row it reads.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.MusciInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;

public class MusicManageModel extends BasePresenter {

    public RxAppCompatActivity activity;
    public List<MusciInfoBean> musicList=new ArrayList<>();
    public List<File> musicFiles=new ArrayList<>();


    public MusicManageModel(RxAppCompatActivity activity) {
        this.activity = activity;

    }




}
