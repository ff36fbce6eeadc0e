/*
 * Subscriber for a WxVideoScanner scan signal. It requests without limit, and on each signal
 * recomputes the size of every title group and passes the titles to the host fragment to redraw
 * its list. Errors and completion are ignored.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class VideoSaveRefreshSubscriber implements Subscriber<String> {
        public final WxVideoScanner model;

       public  VideoSaveRefreshSubscriber(WxVideoScanner model){
            this.model=model;

        }

        @Override
        public void onSubscribe(Subscription s) {
            s.request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(String value) {
            model.computeTitleSizes(model.titles);//计算文件夹size

            //refresh ui
            ((WXVideoSaveListFragment) model.host)
                    .updateImgSaveList(model.titles);
        }

        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onComplete() {

        }
}
