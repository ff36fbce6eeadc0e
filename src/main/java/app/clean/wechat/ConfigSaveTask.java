/*
 * Saves the presenter's config on the subscribing thread, then emits a single empty string and
 * completes; the string carries nothing and only marks that saving finished.
 */
package app.clean.wechat;

public class ConfigSaveTask implements io.reactivex.ObservableOnSubscribe<String> {

    public ConfigSaveTask(WechatFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> callback) throws Exception {
        presenter.saveConfig(presenter.config);
        io.reactivex.ObservableEmitter<String> emitter = callback;
        emitter.onNext("");
        emitter.onComplete();
    }

    public final WechatFragmentPresenter presenter;
}
