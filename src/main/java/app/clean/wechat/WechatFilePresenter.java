/*
 * Constructor ignores its activity; the view field read by FileDeleteSubscriber is inherited.
 */
package app.clean.wechat;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.BasePresenter;

public class WechatFilePresenter extends BasePresenter {

    public WechatFilePresenter(RxAppCompatActivity activity) {
    }
}
