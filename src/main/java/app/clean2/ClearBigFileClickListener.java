/*
 * Confirm handler for cleaning big files. A click closes the dialog, starts the clean animation
 * and recolours the bar, then runs a Flowable built over the chosen entities, and
 * CleanFinishConsumer reports cleanSize when it emits. host.view is cast both to
 * CleanBigFileActivity and to RxAppCompatActivity, so the view must be both.
 */
package app.clean2;

import android.app.Dialog;
import android.view.View;

import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;
import java.util.Objects;

public final class ClearBigFileClickListener implements View.OnClickListener {
    public final ScanState host;
    public final Dialog dialog;
    public final CountEntity countEntity;
    public final List entities;
    /**
     * Computed by the caller and passed through unchanged to cleanFinish.
     */
    public final long cleanSize;

    public ClearBigFileClickListener(ScanState host, Dialog dialog, CountEntity countEntity, List entities, long cleanSize) {
        this.host = host;
        this.dialog = dialog;
        this.countEntity = countEntity;
        this.entities = entities;
        this.cleanSize = cleanSize;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(host);
        dialog.dismiss();
        ((CleanBigFileActivity)host.view).startCleanAnim(countEntity);
        CleanBigFileActivity activity = (CleanBigFileActivity)host.view;
        activity.showBarColor(activity.getResources().getColor(R.color.color_FD6F46));
        FileListDeleteSource source = new FileListDeleteSource(entities);
        // No subscribeOn is applied, so the source's work runs on the subscribing thread, here the
        // click's main thread; BUFFER keeps every item if the consumer falls behind.
        io.reactivex.Flowable flowable = io.reactivex.Flowable.create(source, io.reactivex.BackpressureStrategy.BUFFER);
        RxAppCompatActivity lifecycleActivity = (RxAppCompatActivity)host.view;
        // bindToLifecycle ends the stream at the activity's matching lifecycle event, so no
        // cleanFinish is delivered after the screen is torn down.
        io.reactivex.Flowable bound = flowable.compose(lifecycleActivity.bindToLifecycle());
        CleanFinishConsumer finishConsumer = new CleanFinishConsumer(host, cleanSize);
        Objects.requireNonNull(bound);
        // Only an onNext consumer is given, so an error from the source goes to RxJavaPlugins'
        // global error handler rather than to this screen.
        bound.subscribe(finishConsumer);
    }
}
