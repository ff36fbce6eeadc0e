/*
 * Provider that reads the holder's activity on every get and hands it out, failing fast with a
 * NullPointerException and message when none is set.
 */
package app.inject;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityProvider implements Provider<Object> {
  public final ActivityHolder holder;

  public ActivityProvider(ActivityHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    return getActivity(holder);
  }

  /**
   * Static, so the same null check serves callers that hold an ActivityHolder without a provider
   * instance; it returns the typed activity, which get widens to Object.
   */
  public static RxAppCompatActivity getActivity(ActivityHolder holder) {
    RxAppCompatActivity activity = holder.getActivity();
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
