package app.clean.wechat;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.AsyncTask;

/**
 * Presenter for the audio clean screen; it holds nothing of its own.
 */
public class WechatAudPresenter extends AsyncTask {

    public WechatAudPresenter(RxAppCompatActivity activity) {
    }
}
