/*
 * Constructor ignores its activity; the view field read by AudDeleteSubscriber is inherited.
 */
package app.clean.wechat;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.BasePresenter;

public class WechatAudPresenter extends BasePresenter {

    public WechatAudPresenter(RxAppCompatActivity activity) {
    }
}
