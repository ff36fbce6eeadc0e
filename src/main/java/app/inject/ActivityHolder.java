/*
 * Holds one activity reference and returns it on request, for ActivityProvider to hand out.
 */
package app.inject;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class ActivityHolder {

    public RxAppCompatActivity activity;

    public ActivityHolder(RxAppCompatActivity act) {
        activity = act;
    }

    public RxAppCompatActivity getActivity() {
        return activity;
    }
}
