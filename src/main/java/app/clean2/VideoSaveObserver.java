/*
 * Observer for integer copy progress, such as SavedVideoCopyTask emits. On subscribe it keeps the
 * disposable on WxVideoScanner, where the copy task disposes it if a file fails. Each percentage
 * is passed to the host fragment's copySuccess, and the loading dialog closes on completion or on
 * error.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoSaveObserver  implements Observer<Integer> {
        public final WxVideoScanner model;

       public  VideoSaveObserver(WxVideoScanner wxVideoScanner){

            this.model = wxVideoScanner;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // This has to be stored before copying starts, so that a failing copy can stop the
            // stream.
            model.disposable = d;
        }

        @Override
        public void onNext(Integer integer) {
            ((WXVideoSaveListFragment) model.host).copySuccess(integer);
        }

        @Override
        public void onError(Throwable th) {
            // The task reports a file that fails to copy itself; any error closes the dialog as
            // completion does.
            ((WXVideoSaveListFragment) model.host).cancelLoadingDialog();
        }

        @Override
        public void onComplete() {
            ((WXVideoSaveListFragment) model.host).cancelLoadingDialog();
        }
}
