package app.clean.wechat;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import mvp.AsyncTask;

/**
 * Presenter for the file clean screen; it holds nothing of its own.
 */
public class WechatFilePresenter extends AsyncTask {

    public WechatFilePresenter(RxAppCompatActivity activity) {
    }
}
