package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import java.util.List;

public class DelFileViewObserver implements ka.n_2 {
    public final ImageCleanPresenter owner;
    public final List files;

    public DelFileViewObserver(ImageCleanPresenter presenter, List deletedFiles) {
        this.owner = presenter;
        this.files = deletedFiles;
    }

    @Override
    public void a(na.b_2 disposable) {
    }

    @Override
    public void g() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void h(Object value) {
        value = (String)value;
        ((WXImgChatFragment)owner.view).updateDelFileView(files);
    }
}
