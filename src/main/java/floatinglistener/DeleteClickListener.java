package floatinglistener;

import android.view.View;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

/** Closes the floating window: stops the service, whose onDestroy hides the window. */
public final class DeleteClickListener implements View.OnClickListener {
    public final FloatingImageDisplayService service;
    public final int kind;

    public DeleteClickListener(FloatingImageDisplayService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        service.stopSelf();
    }
}
