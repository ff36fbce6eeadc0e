/*
 * Presenter for the clean-finish screen. attachView stores the attached view as the concrete
 * finish activity, takes the shared item provider as its model, and reads the function title from
 * the view. detachView does nothing, so the model and view stay set after detaching.
 */
package clean.finish;

import app.clean3.CleanItemProvider;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import mvp.MvpPresenter;
import mvp.MvpView;

public final class CleanFinishPresenter implements MvpPresenter {
  public CleanItemProvider model;
  public NewCleanFinishPlusActivity view;

  @Override
  public void attachView(MvpView baseView) {
    // The cast throws ClassCastException for any other MvpView, so only the finish activity may be
    // attached.
    this.view = (NewCleanFinishPlusActivity) baseView;
    // The model is fetched through getValue() on the provider's static holder each time a view
    // attaches.
    this.model = CleanItemProvider.sCleanItemProvider.getValue();
    // The title must not be null, because the switch below calls hashCode on it and would throw
    // NullPointerException.
    String stringExtra = getView().getFunctionTitle();
    // The title is only compared with the known function names; no branch acts on it.
    switch (stringExtra.hashCode()) {
      // Each case checks equals after the hash match, because different strings can share a
      // hashCode. A title that matches no case leaves the switch with no effect.
      case 632259885:
        if (stringExtra.equals("一键加速")) {
          break;
        }
        break;
      case 632470095:
        if (stringExtra.equals("一键清理")) {
          break;
        }
        break;
      case 649829381:
        if (stringExtra.equals("通知栏清理")) {
          break;
        }
        break;
      case 750000005:
        if (stringExtra.equals("微信专清")) {
          break;
        }
        break;
      case 756347410:
        if (stringExtra.equals("快手专清")) {
          break;
        }
        break;
      case 759604629:
        if (stringExtra.equals("建议清理")) {
          break;
        }
        break;
      case 776247307:
        if (stringExtra.equals("手机降温")) {
          break;
        }
        break;
      case 789894959:
        if (stringExtra.equals("抖音专清")) {
          break;
        }
        break;
      case 925545320:
        if (stringExtra.equals("病毒查杀")) {
          break;
        }
        break;
      case 957912745:
        if (stringExtra.equals("立即清理")) {
          break;
        }
        break;
      case 1002880106:
        if (stringExtra.equals("网络加速")) {
          break;
        }
        break;
      case 1103699817:
        if (stringExtra.equals("超强省电")) {
          break;
        }
        break;
    }
  }

  /**
   * Returns the field set by attachView, which is null before the first attach.
   */
  public final NewCleanFinishPlusActivity getView() {
    return this.view;
  }

  @Override
  public void detachView() {
  }
}
