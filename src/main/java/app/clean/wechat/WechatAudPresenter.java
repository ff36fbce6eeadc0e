package app.clean.wechat;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import mvp.AsyncTask;

/**
 * Presenter for the audio clean screen; it holds nothing of its own.
 */
public class WechatAudPresenter extends AsyncTask {

    public WechatAudPresenter(RxAppCompatActivity activity) {
    }
}
