package app.clean2;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.List;

import rx.Emitter;
import rx.SourceOnSubscribe;

/**
 * Deletes the APK file behind each AppInfoBean, then emits one empty string.
 */
public class AppFileDeleteTask implements SourceOnSubscribe<String> {

    public final List<AppInfoBean> files;


    public AppFileDeleteTask(AppCleanPresenter appCleanPresenter, List<AppInfoBean> files) {
        this.files = files;
    }

    @Override
    public void subscribe(Emitter<String> emitter) throws Exception {
        for (AppInfoBean appInfoBean : files) {
            File file = new File(appInfoBean.path);
            // Failures to delete are ignored.
            file.delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
