package floatinglistener;

import android.view.View;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

/** Folds the floating window: hides the image and shows the expand and delete buttons. */
public final class BackClickListener implements View.OnClickListener {
    public final FloatingImageDisplayService service;
    public final int kind;

    public BackClickListener(FloatingImageDisplayService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        service.displayImageView.setVisibility(View.GONE);
        service.expandButton.setVisibility(View.VISIBLE);
        service.deleteButton.setVisibility(View.VISIBLE);
    }
}
