package app.clean.wechat;

import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.ArrayList;
import java.util.List;

import app.clean2.ImgSaveListPresenter;
import common.SharedPrefs;

/**
 * Presenter of the chat file tab (WXFileFragment): the files the chat app received (its Download
 * folder, any kind) in date groups, the byte counters of a copy run, and the tab's config (the
 * folder listed), kept in prefs key_caches_files.
 */
public class WechatFragmentPresenter extends ImgSaveListPresenter {
    public String config = rootPath + "/Download";
    public List<FileTitleEntity> imgChatData = new ArrayList<>();

    @Override
    protected boolean accept(java.io.File file) {
        return true;
    }

    public void saveConfig(String config) {
        SharedPrefs.getPreferences(((androidx.fragment.app.Fragment) view).requireContext(), "key_caches_files")
                .edit().putString("wx_file_dir", config).commit();
    }

    /** Refills the groups with the files of the config folder and sums their sizes. */
    public void prepareImgChat(List<FileTitleEntity> data) {
        for (FileTitleEntity title : data) {
            title.lists.clear();
        }
        titles = data;
        scanDir(config);
        computeTitleSizes(data);
    }
}
