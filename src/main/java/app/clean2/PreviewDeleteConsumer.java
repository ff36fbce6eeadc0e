/*
 * Runs when a preview delete emits. It closes the loading dialog, tells the PreviewImageActivity
 * view which entries were deleted using the list captured at construction, and shows a short
 * toast.
 */
package app.clean2;

import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.bean.FileEntity;

import java.util.List;

import app.clean.ToastUtils;
import io.reactivex.functions.Consumer;

public class PreviewDeleteConsumer implements Consumer<String> {


    public final LoadingBaseModel presenter;
    public final List<FileEntity> filePath;

    public PreviewDeleteConsumer(LoadingBaseModel model, List<FileEntity> filePathList) {
        this.presenter = model;
        this.filePath = filePathList;

    }

    @Override
    public void accept(String s) throws Exception {

        ((PreviewImageActivity) presenter.view).cancelLoadingDialog();
        ((PreviewImageActivity) presenter.view).deleteSuccess(filePath);
        ToastUtils.show("删除成功", 0);
    }
}
