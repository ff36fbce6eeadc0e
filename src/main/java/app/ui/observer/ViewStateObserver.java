package app.ui.observer;

import androidx.lifecycle.Observer;

import com.solroto.base.vm.VMDialogFragment;

import lce.StateView;
import lce.ViewState;

import kotlin.jvm.functions.Function1;

/**
 * Routes a LiveData value by type: 0 passes it to a block through the dialog, any other value
 * treats the target as a StateView.
 */
public final class ViewStateObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewStateObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // type 0 hands the value to the dialog's block, any other type drives a StateView
        switch (this.type) {
            case 0:
                VMDialogFragment.invokeBlock((Function1) this.target, obj);
                return;
            default:
                StateView stateView = (StateView) this.target;
                ViewState viewState = (ViewState) obj;
                // Status 1 shows loading, 2 shows data, 3 shows the error; any other status, or a
                // null StateView, leaves the view unchanged.
                int i = viewState.status;
                if (i != 1) {
                    if (i == 2) {
                        if (stateView != null) {
                            stateView.showDataView();
                            return;
                        }
                        return;
                    } else if (i == 3 && stateView != null) {
                        stateView.showErrorView(viewState.error);
                        return;
                    } else {
                        return;
                    }
                } else if (stateView != null) {
                    stateView.showDataLoading();
                    return;
                } else {
                    return;
                }
        }
    }
}
