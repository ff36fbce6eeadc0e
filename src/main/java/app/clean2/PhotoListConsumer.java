package app.clean2;

import com.solroto.clean.ui.main.activity.FileHomeActivity;

import java.util.List;

/**
 * Hands an emitted item, cast to List, to the presenter's FileHomeActivity view; a non-List item
 * or another view type makes accept throw ClassCastException.
 */
public class PhotoListConsumer implements io.reactivex.functions.Consumer {
    public final CacheSizeCalculator presenter;

    public PhotoListConsumer(CacheSizeCalculator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        List list = (List) o;
        ((FileHomeActivity) presenter.view).getPhotoInfo(list);
    }
}
