package app.clean2;

import android.app.Dialog;
import android.view.View;

import app.clean.BindLifecycleTransformer;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;
import java.util.Objects;

public final class ClearBigFileClickListener implements View.OnClickListener {
    /**
     * Confirms a big-file clean: closes the dialog, starts the animation, then deletes off the
     * lifecycle of the view.
     */
    public final ScanState host;
    public final Dialog dialog;
    public final CountEntity countEntity;
    public final List entities;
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
        ScanState presenter = this.host;
        Dialog shownDialog = this.dialog;
        CountEntity count = this.countEntity;
        List files = this.entities;
        long size = this.cleanSize;
        Objects.requireNonNull(presenter);
        shownDialog.dismiss();
        ((CleanBigFileActivity)presenter.view).startCleanAnim(count);
        CleanBigFileActivity activity = (CleanBigFileActivity)presenter.view;
        activity.showBarColor(activity.getResources().getColor(R.color.color_FD6F46));
        androidx.camera.view.a_2 source = new androidx.camera.view.a_2(files);
        // Reads the static field; the value itself is not used.
        int unused = ka.c_2.q;
        // Wraps the source with the value 3.
        ka.c_2 flowable = new ua.b_2<>(source, 3);
        RxAppCompatActivity lifecycleActivity = (RxAppCompatActivity)presenter.view;
        // Binding to the activity lifecycle keeps the stream from outliving the screen.
        ka.c_2 bound = flowable.a(new BindLifecycleTransformer(lifecycleActivity));
        // On each emitted item the activity is told the clean finished with the size given at
        // construction.
        CleanFinishConsumer finishConsumer = new CleanFinishConsumer(presenter, size);
        Objects.requireNonNull(bound);
        pa.c_2 errorHandler = ra.a_2.e;
        pa.a_2 completeAction = ra.a_2.c;
        ua.e_2 subscribeHandler = ua.e_2.INSTANCE;
        bound.c(new ya.a_2<>(finishConsumer, errorHandler, completeAction, subscribeHandler));
    }
}
