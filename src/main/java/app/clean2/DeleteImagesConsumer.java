/*
 * Consumer run after images are deleted: it closes the loading dialog on the ImageActivity view,
 * hands it the deleted paths, then passes a fixed success message to ToastUtils; the emitted value
 * itself is ignored.
 */
package app.clean2;

import app.clean.ToastUtils;
import com.solroto.clean.ui.main.activity.ImageActivity;

import java.util.List;

public class DeleteImagesConsumer implements io.reactivex.functions.Consumer {
    public final List paths;
    public final BaseCleanPresenter owner;

    public DeleteImagesConsumer(BaseCleanPresenter presenter, List deletedPaths) {
        this.owner = presenter;
        this.paths = deletedPaths;
    }

    @Override
    public void accept(Object value) throws Exception {
        ((ImageActivity)owner.view).cancelLoadingDialog();
        ((ImageActivity)owner.view).deleteSuccess(paths);
        ToastUtils.show("删除成功", 0);
    }
}
