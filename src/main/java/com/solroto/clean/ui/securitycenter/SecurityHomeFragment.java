/*
 * Runs the security home tab: it routes taps on the recommend bar, function grid, camera and
 * battery bars and the all-kill text to detection screens, mostly through SecurityRouter.INSTANCE,
 * and records each use through the presenter. initView must run first, because it creates
 * functionBarData, draws the lists and header, and registers the EventBus subscriber that
 * onDestroyView later removes. EventBus lifecycle and function-complete events refresh the grid
 * and the header. updateHeadState picks an orange or green header from
 * PrefsHelper.isVirusScanNeeded(). postHeadViewLifecycle plays the header's Lottie animation only
 * while the window has focus and the fragment is shown.
 */
package com.solroto.clean.ui.securitycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.clean.PrefsHelper;
import app.clean.ToastUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.base.BaseMvpFragment;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.battery.BatteryCheckActivity;
import com.solroto.clean.ui.clean.view.ObservableScrollView;
import com.solroto.clean.ui.securitycenter.view.SecurityFunctionBarView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeHeadView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeRecommendBarView;
import com.solroto.clean.ui.toolbox.CameraScanActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.widget.CommonTitleLayout;
import com.tranquility.apparatus.R;

import lifecycle.LifeCycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import apputil.AppUtils;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;

import contract.SecurityHomeView;

import model.FunctionBarModel;

import presenter.SecurityHomePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import router.SecurityRouter;

import event.FunctionCompleteEvent;

/**
 * Implements SecurityHomeView so the presenter can call back into goCameraDetectionView,
 * inVisibleRecommendBarView and setRecommendBarViewData.
 */
public final class SecurityHomeFragment extends BaseMvpFragment<SecurityHomePresenter>
  implements SecurityHomeView {

  public static final Companion Companion = new Companion(null);
  /**
   * Written only by onWindowFocusChanged and its setter. The animation runs only while both this
   * and notHidden are true.
   */
  private boolean mHasFocus;
  /**
   * Starts false, so the header animation stays paused until onHiddenChanged(false) or
   * setNotHidden(true) sets it.
   */
  private boolean notHidden;

  /**
   * Set from the scroll listener: true whenever the scroll view is away from the top, false once
   * scrollY is back to 0.
   */
  private boolean isSlide;

  /**
   * Read through getFunctionBarData(), which throws if initBaseData() has not yet assigned this
   * field.
   */
  public FunctionBarModel functionBarData;




  /**
   * Reacts to every LifeCycleEvent without reading its contents. It needs a live view, because
   * getView() is dereferenced directly.
   */
  @Subscribe
  public final void changeLifeCycleEvent(LifeCycleEvent lifeCycleEvent) {
    ((SecurityHomeFunctionGridView) getView().findViewById(R.id.function_gridView)).refreshData();
    updateHeadState();
  }


  @Subscribe
  public final void fromFunctionCompleteEvent(
    FunctionCompleteEvent functionCompleteEvent) {

    if (functionCompleteEvent == null) {
      return;
    }
    // Function types 101, 102 and 105 mark the account, pay and Wi-Fi items as used, 104 refreshes
    // the soft item, and 107 re-evaluates the header. Other values return early. For example, type
    // 105 leads to markFunctionUsed("item_wifi").
    switch (functionCompleteEvent.functionType) {
      default:
        return;
      case 101:
        mPresenter.markFunctionUsed("item_account");
        break;
      case 102:
        mPresenter.markFunctionUsed("item_pay");
        break;
      case 104:
        ((SecurityHomeFunctionGridView) getView().findViewById(R.id.function_gridView)).softItemView.refreshState();
        break;
      case 105:
        mPresenter.markFunctionUsed("item_wifi");
        break;
      case 107:
        updateHeadState();
        break;
    }
  }


  /**
   * 首页数据点击事件
   */
  public final void functionViewClick(String code) {
    // With no host activity or a null code, nothing is started and nothing is marked used.
    if (this.getActivity() == null || code == null) {
      return;
    }

    // A plain code and its "item_rcm_" twin open the same screen. Only the recorded code differs
    // between them.
    switch (code) {
      case "item_wifi":
      case "item_rcm_wifi":
        SecurityRouter.Companion router = SecurityRouter.INSTANCE;

        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        router.startWifiDetection(activity);

        break;
      case "item_pay":
      case "item_rcm_pay":
        router = SecurityRouter.INSTANCE;
        activity = getActivity();
        Intrinsics.checkNotNull(activity);
        router.startPayDetection(activity);
        break;
      case "item_account":
      case "item_rcm_account":
        router = SecurityRouter.INSTANCE;
        activity = getActivity();
        Intrinsics.checkNotNull(activity);
        router.startAccountDetection(activity);
        break;
      case "item_virus_update":
        router = SecurityRouter.INSTANCE;

        FragmentActivity fragmentActivity = getActivity();
        Intrinsics.checkNotNull(fragmentActivity);

        // The virus library update screen is opened with an explicit Intent rather than through
        // the router.
        fragmentActivity.startActivity(
          new Intent(fragmentActivity, VirusLibraryUpdateActivity.class));
        break;
      case "item_soft":
        toSoftDetection();
        break;
      case "item_auto_kill":
        toAutoKill();
        break;
    }

    // Records the raw code, including unmatched ones. For example, "item_rcm_pay" is recorded as
    // given, not as "item_pay".
    mPresenter.markFunctionUsed(code);
  }


  public final FunctionBarModel getFunctionBarData() {
    FunctionBarModel functionBarModel = this.functionBarData;

    if (functionBarModel != null) {
      return functionBarModel;
    }

    // This Kotlin intrinsic always throws, so the throw null after it is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("functionBarData");
    throw null;
  }

  public final boolean getMHasFocus() {
    return this.mHasFocus;
  }

  public final boolean getNotHidden() {
    return this.notHidden;
  }

  /**
   * Bound to tv_allKillVirus in initEvent. checkNotNull throws if the fragment has no activity.
   */
  public final void goAllKillVirus() {
    SecurityRouter.Companion router = SecurityRouter.INSTANCE;
    FragmentActivity fragmentActivity = getActivity();
    Intrinsics.checkNotNull(fragmentActivity);
    router.startAllKillVirus(fragmentActivity);
  }

  /**
   * Requires Wi-Fi. When connected, it opens CameraScanActivity if PrefsHelper.canScanCamera()
   * allows a scan, and otherwise opens the result page with type 108. Without Wi-Fi, a short toast
   * asks the user to connect to Wi-Fi first.
   */
  @Override
  public void goCameraDetectionView() {
    SecurityRouter.Companion router = SecurityRouter.INSTANCE;
    Context activity = getActivity();
    Intrinsics.checkNotNull(activity);

    if (SecurityRouter.network.isWifiConnected(activity)) {

      if (PrefsHelper.canScanCamera()) {
        activity.startActivity(new Intent(activity, CameraScanActivity.class));
      }else{
        router.startResultPage(activity, 108);
      }

    } else {
      ToastUtils.show("请先连接wifi后使用", Toast.LENGTH_SHORT);
    }
  }

  /**
   * GONE also removes the bar's layout space, not just its drawing.
   */
  @Override
  public void inVisibleRecommendBarView() {
    ((SecurityHomeRecommendBarView) getView().findViewById(R.id.recommend_bar)).setVisibility(
      View.GONE);
  }


  /**
   * Must run before loadBarListView, which reads modelList from this model.
   */
  public final void initBaseData() {
    this.setFunctionBarData(new FunctionBarModel());
  }


  /**
   * Registers this fragment with EventBus. greenrobot EventBus throws if the same subscriber
   * registers twice, so this must run once per view, balanced by the unregister in onDestroyView.
   */
  public final void initEvent() {
    EventBus.getDefault().register(this);

    ((SecurityHomeRecommendBarView) getView().findViewById(R.id.recommend_bar)).setListener(
      new SecurityHomeRecommendBarView.Listener() {
        @Override
        public void onItemClick(String str) {
          // The recommend bar and the grid both go through functionViewClick, so taps on either
          // are routed and recorded the same way.
          SecurityHomeFragment.this.functionViewClick(str);
        }
      });

    ((SecurityHomeFunctionGridView) getView().findViewById(R.id.function_gridView)).setOnItemClickListener(
      new SecurityHomeFunctionGridView.OnItemClickListener() {
        @Override
        public void onItemClick(String code) {
          // This Kotlin check throws on a null code before functionViewClick's own null guard can
          // return.
          Intrinsics.checkNotNullParameter(code, "code");
          functionViewClick(code);
        }
      });

    ((SecurityFunctionBarView) getView().findViewById(R.id.bar_camera)).setListener(
      new SecurityFunctionBarView.Listener() {
        @Override
        public void onClick(String str) {
          // The string passed by the bar is ignored. Each bar has one fixed action.
          onCameraBarClick();
        }
      });

    ((SecurityFunctionBarView) getView().findViewById(R.id.bar_battery)).setListener(
      new SecurityFunctionBarView.Listener() {
        @Override
        public void onClick(String str) {
          onBatteryBarClick();
        }
      });

    ((TextView) getView().findViewById(R.id.tv_allKillVirus)).setOnClickListener(
      view -> goAllKillVirus());

    ((ObservableScrollView) getView().findViewById(R.id.layout_scroll)).setScrollViewListener(
      new ObservableScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY, boolean isFinish) {
          if (scrollY == 0) {
            if (isSlide) {
              isSlide = false;
            }
          }else{
            isSlide = true;
          }

        }

        @Override
        public void onScrollStateChanged(int state) {
          // Only logs the scroll state. No state is changed here.
          com.blankj.utilcode.util.LogUtils.d(Intrinsics.stringPlus("onScrollState----  ",state));
        }

      });
  }

  /**
   * Order matters: the title is set translucent and then recoloured by updateHeadState, data is
   * created before the bars read it, and listeners are attached after the content is filled.
   */
  @Override
  public void initView() {
    CommonTitleLayout commonTitleLayout = (CommonTitleLayout) this.getView().findViewById(R.id.commonTitleLayout);

    commonTitleLayout.initLayout();
    commonTitleLayout.setBgColor(R.color.translucent);

    initBaseData();
    loadRecommendView();
    loadBarListView();

    updateHeadState();

    initEvent();

    ((ObservableScrollView) this.getView().findViewById(R.id.layout_scroll)).scrollTo(0, 0);
  }

  /**
   * A null component leaves mPresenter unassigned.
   */
  @Override
  public void inject(AppComponent appComponent) {
    if (appComponent != null) {
      this.mPresenter = new SecurityHomePresenter();
    }
  }


  /**
   * Index 0 feeds the camera bar and index 1 the battery bar, so modelList needs at least two
   * entries or get throws. Only the battery bar gets the mark.
   */
  public final void loadBarListView() {
    ((SecurityFunctionBarView) getView().findViewById(R.id.bar_camera))
      .setViewData(this.getFunctionBarData().modelList.get(0));

    ((SecurityFunctionBarView) getView().findViewById(R.id.bar_battery))
      .setViewData(this.getFunctionBarData().modelList.get(1));

    ((SecurityFunctionBarView) getView().findViewById(R.id.bar_battery)).showMark();
  }

  /**
   * Asks the presenter for recommend data, then redraws the grid.
   */
  public final void loadRecommendView() {
    mPresenter.loadRecommendData();
    ((SecurityHomeFunctionGridView) getView().findViewById(R.id.function_gridView)).refreshData();
  }

  public final void onBatteryBarClick() {
    SecurityRouter.Companion router = SecurityRouter.INSTANCE;

    Context activity = getActivity();

    Intrinsics.checkNotNull(activity);


    // A new battery check is only offered three minutes after the last one
    boolean batteryCheckDue =
      System.currentTimeMillis() - AppUtils.getContext().getSharedPreferences(
        "key_caches_files", Context.MODE_PRIVATE).getLong("battery_check_time",0L) > 3 * 60 * 1000;


    if (batteryCheckDue) {
      Bundle bundle = new Bundle();
      Intent intent = new Intent(activity, BatteryCheckActivity.class);
      intent.putExtras(bundle);
      activity.startActivity(intent);
    } else {
      router.startResultPage(activity, 109);
    }
  }

  /**
   * Goes through the presenter's view rather than calling this fragment directly. Camera detection
   * runs only when that view still has an activity.
   */
  public final void onCameraBarClick() {

    mPresenter.getView();

    if (mPresenter.getView().getActivity() == null) {

    } else {
      mPresenter.getView().goCameraDetectionView();
    }
  }


  /**
   * Balances the register in initEvent so that events stop reaching a destroyed view.
   */
  @Override
  public void onDestroyView() {

    super.onDestroyView();

    EventBus.getDefault().unregister(this);
  }

  /**
   * Stores the inverse of hidden and then re-decides whether the header animation plays or pauses.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    this.notHidden = !hidden;

    postHeadViewLifecycle();

    if (!hidden) {
      this.getActivity();
    }
  }

  /**
   * Fragment has no window-focus callback of its own, so this runs only when a caller forwards the
   * focus change.
   */
  public final void onWindowFocusChanged(boolean hasFocus) {
    this.mHasFocus = hasFocus;

    this.postHeadViewLifecycle();
  }

  /**
   * The animation resumes only when focused and shown; any other combination pauses it. For
   * example, focused but hidden pauses. getView() must be non-null here, and a missing headView is
   * skipped.
   */
  public final void postHeadViewLifecycle() {
    if (this.mHasFocus && this.notHidden) {
      SecurityHomeHeadView securityHomeHeadView =
        ((SecurityHomeHeadView) getView().findViewById(R.id.headView));

      if (securityHomeHeadView != null) {
        ((LottieAnimationView) securityHomeHeadView.findCachedViewById(R.id.lottie)).resumeAnimation();
      }
    } else {

      SecurityHomeHeadView securityHomeHeadView =
        ((SecurityHomeHeadView) getView().findViewById(R.id.headView));

      if (securityHomeHeadView != null) {
        ((LottieAnimationView) securityHomeHeadView.findCachedViewById(R.id.lottie)).pauseAnimation();
      }
    }
  }

  /**
   * Rejects null with the property name "<set-?>", so functionBarData cannot be cleared through
   * this setter.
   */
  public final void setFunctionBarData(FunctionBarModel functionBarModel) {
    Intrinsics.checkNotNullParameter(functionBarModel, "<set-?>");
    this.functionBarData = functionBarModel;
  }

  public final void setMHasFocus(boolean b) {
    this.mHasFocus = b;
  }

  public final void setNotHidden(boolean b) {
    this.notHidden = b;
  }

  /**
   * Filled by the presenter. A null model throws before the bar is touched.
   */
  @Override
  public void setRecommendBarViewData(SecurityHomeFunctionGridView.RecommendModel recommendModel) {
    Intrinsics.checkNotNullParameter(recommendModel, "model");
    ((SecurityHomeRecommendBarView) getView().findViewById(R.id.recommend_bar)).setViewData(
      recommendModel);
  }


  /**
   * Opens AutomaticVirusActivity with an empty bundle, then refreshes the auto-kill grid item
   * right after startActivity returns.
   */
  public final void toAutoKill() {
    SecurityRouter.Companion router = SecurityRouter.INSTANCE;
    Context activity = getActivity();

    Intrinsics.checkNotNull(activity);

    Bundle bundle = new Bundle();
    Intent intent = new Intent(activity, AutomaticVirusActivity.class);
    intent.putExtras(bundle);
    activity.startActivity(intent);

    ((SecurityHomeFunctionGridView) getView().findViewById(R.id.function_gridView)).autoKillItemView.refreshState();
  }

  /**
   * Routes to soft detection, then refreshes the soft grid item right away.
   */
  public final void toSoftDetection() {
    SecurityRouter.Companion router = SecurityRouter.INSTANCE;
    FragmentActivity fragmentActivity = getActivity();
    Intrinsics.checkNotNull(fragmentActivity);
    router.startSoftDetection(fragmentActivity);
    ((SecurityHomeFunctionGridView) getView().findViewById(R.id.function_gridView)).softItemView.refreshState();
  }


  // Orange "low security" header while a scan is due, green "protected" header otherwise
  public final void updateHeadState() {
    // Both branches repeat the same steps with different assets: recolour the title and the
    // security title, swap the Lottie images and animation, loop and play them, then set the
    // description, background and all-kill text colour. The low-level text reads "security level
    // is low" and the other reads "full protection is on".
    boolean scanNeeded = PrefsHelper.isVirusScanNeeded();
    if (scanNeeded) {
      CommonTitleLayout commonTitleLayout =
        (CommonTitleLayout) this.getView().findViewById(R.id.commonTitleLayout);
      commonTitleLayout.initLayout();
      commonTitleLayout.setBgColor(R.color.color_FFFF7526);
      ((TextView) getView().findViewById(R.id.tv_security_title)).setBackgroundColor(
        getResources().getColor(R.color.color_FFFF7526));
      SecurityHomeHeadView securityHomeHeadView =
        ((SecurityHomeHeadView) this.getView().findViewById(R.id.headView));
      // A missing head view skips only the head updates; the title colours above are already
      // applied.
      if (securityHomeHeadView != null) {
        ((LottieAnimationView) securityHomeHeadView.findCachedViewById(R.id.lottie)).setImageAssetsFolder(
          securityHomeHeadView.unCleanImageFolder);
        ((LottieAnimationView) securityHomeHeadView.findCachedViewById(R.id.lottie)).setAnimation(
          securityHomeHeadView.unCleanAnimation);
        ((LottieAnimationView) securityHomeHeadView.findCachedViewById(R.id.lottie)).loop(true);
        ((LottieAnimationView) securityHomeHeadView.findCachedViewById(R.id.lottie)).playAnimation();
        ((TextView) securityHomeHeadView.findCachedViewById(R.id.tv_des)).setText("安全等级偏低");
        securityHomeHeadView.setBackground(securityHomeHeadView.getResources()
          .getDrawable(R.drawable.bg_gradient_security_home_head_un_clean));
        ((TextView) securityHomeHeadView.findCachedViewById(R.id.tv_allKillVirus)).setTextColor(
            securityHomeHeadView.getResources().getColor(R.color.color_FFFF4115));
      }
    } else {
      CommonTitleLayout commonTitleLayout =
        (CommonTitleLayout) this.getView().findViewById(R.id.commonTitleLayout);
      commonTitleLayout.initLayout();
      commonTitleLayout.setBgColor(R.color.color_28D0AA);
      ((TextView) getView().findViewById(R.id.tv_security_title)).setBackgroundColor(
        getResources().getColor(R.color.color_28D0AA));
      SecurityHomeHeadView securityHomeHeadView =
        ((SecurityHomeHeadView) this.getView().findViewById(R.id.headView));
      if (securityHomeHeadView != null) {
        ((LottieAnimationView) securityHomeHeadView.findCachedViewById(R.id.lottie)).setImageAssetsFolder(
          securityHomeHeadView.cleanImageFolder);
        ((LottieAnimationView) securityHomeHeadView.findCachedViewById(R.id.lottie)).setAnimation(
          securityHomeHeadView.cleanAnimation);
        ((LottieAnimationView) securityHomeHeadView.findCachedViewById(R.id.lottie)).loop(true);
        ((LottieAnimationView) securityHomeHeadView.findCachedViewById(R.id.lottie)).playAnimation();
        ((TextView) securityHomeHeadView.findCachedViewById(R.id.tv_des)).setText("全盘保护已开启");
        securityHomeHeadView.setBackground(securityHomeHeadView.getResources()
          .getDrawable(R.drawable.bg_gradient_clean_finish));
        ((TextView) securityHomeHeadView.findCachedViewById(R.id.tv_allKillVirus)).setTextColor(
            securityHomeHeadView.getResources().getColor(R.color.color_FF28D1A7));
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_security_home_tab_layout;
  }

  @Override
  public void netError() {
  }

  /**
   * Holds no members. Its constructor ignores its marker argument.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
