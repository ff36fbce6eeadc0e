/*
 * Passes copy progress from FileCopyTask's stream to the owner's view, which must be a
 * WXVideoChatFragment: each percent goes to copySuccess, and completion closes the loading dialog.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class CopyObserver implements Observer<Integer> {
    public final  WeChatScanner owner;

    public CopyObserver(WeChatScanner owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored so that FileCopyTask can dispose the stream after a failed copy.
        this.owner.disposable = d;
    }

    @Override
    public void onNext(Integer i) {
        ((WXVideoChatFragment)this.owner.view).copySuccess(i);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        ((WXVideoChatFragment)this.owner.view).cancelLoadingDialog();
    }
}
