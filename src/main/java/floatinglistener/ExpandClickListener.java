package floatinglistener;

import android.view.View;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

/** Unfolds the floating window again: shows the image and hides the expand and delete buttons. */
public final class ExpandClickListener implements View.OnClickListener {
    public final FloatingImageDisplayService service;
    public final int kind;

    public ExpandClickListener(FloatingImageDisplayService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        service.displayImageView.setVisibility(View.VISIBLE);
        service.expandButton.setVisibility(View.GONE);
        service.deleteButton.setVisibility(View.GONE);
    }
}
