package app.clean.wechat;

/**
 * Saves the presenter's config off the caller, then emits once and completes.
 */
public class ConfigSaveTask implements ka.k<String> {

    public ConfigSaveTask(WechatFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void b(ka.j_2<String> callback) throws Exception {
        presenter.saveConfig(presenter.config);
        va.e_2.a_2<String> emitter = (va.e_2.a_2) callback;
        emitter.h("");
        emitter.g();
    }

    public final WechatFragmentPresenter presenter;
}
