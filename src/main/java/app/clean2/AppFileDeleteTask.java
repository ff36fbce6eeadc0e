/*
 * Deletes the file at each bean's path during subscription, then emits one empty string and
 * completes so a subscriber can refresh. The presenter argument is not stored.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AppFileDeleteTask implements ObservableOnSubscribe<String> {

    public final List<AppInfoBean> files;


    public AppFileDeleteTask(AppCleanPresenter appCleanPresenter, List<AppInfoBean> files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        for (AppInfoBean appInfoBean : files) {
            File file = new File(appInfoBean.path);
            // The result of delete is not checked, and the emit below follows either way.
            file.delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
