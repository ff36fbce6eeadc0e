/*
 * Observer for the video scan stream of VideoManageModel. Each emitted value passes the model's
 * videoList to the host CleanVideoManageActivity for display. An error or completion closes its
 * loading dialog, so the dialog goes away whether or not the scan succeeds.
 */
package app.clean2;

import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoManageObserver  implements Observer<String> {
        public final VideoManageModel model;

       public  VideoManageObserver(VideoManageModel model){
            this.model=model;

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String s) {
            ((CleanVideoManageActivity) this.model.host)
                    .updateData(model.videoList);
        }

        @Override
        public void onError(Throwable e) {
            ((CleanVideoManageActivity) this.model.host)
                    .cancelLoadingDialog();
        }

        @Override
        public void onComplete() {
            ((CleanVideoManageActivity) this.model.host)
                    .cancelLoadingDialog();
        }
}
