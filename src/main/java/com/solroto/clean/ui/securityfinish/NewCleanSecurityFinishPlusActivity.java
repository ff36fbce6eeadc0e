/*
 * Shows the result screen after a cleaning or security function has run, then offers up to two
 * follow-up features. The id comes from the "function_id" extra, with 2 if it is missing. initView
 * uses it to pick a title, a recommendation store (RecommendManager's above 100, otherwise
 * RecommendStates'), a head view and the cards, so newIntent must be set before initView runs.
 * Tapping a card marks that feature as checked in its store, opens it and closes this screen.
 * Going back posts main-page events unless the screen is marked as a daily task.
 */
package com.solroto.clean.ui.securityfinish;

import app.clean.AppUtils;
import app.clean.PrefsHelper;
import app.clean.StatusBarUtils;
import app.clean.ToastUtils;
import app.recommend.RecommendItem;
import app.recommend.RecommendManager;
import recommend.RecommendStates;
import app.recommend.RecommendTaskHolder;

import toolbar.ToolbarFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.bean.BubbleCollected;
import com.solroto.clean.ui.securityfinish.view.FinishCardView;
import com.solroto.clean.ui.securityfinish.view.FinishHeadView;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.tranquility.apparatus.R;

import org.greenrobot.eventbus.EventBus;


import di.ActivityComponent;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import store.ItemDataStore;

import contract.FinishView;

import presenter.FinishPresenter;

import router.SecurityRouter;

import event.FunctionCompleteEvent;
import event.MainPageEvent;

import launcher.ModuleLauncher;

public final class NewCleanSecurityFinishPlusActivity extends BaseMvpActivity<FinishPresenter> implements FinishView {
    // 功能编号
    private int functionId;
    // 标题名称
    private String titleName = "";
    /**
     * Set back to true by restView on every initView and cleared on the first window focus after
     * that.
     */
    private boolean isFirst = true;

    /**
     * Read by onBackPressed: when true, no main-page events are posted. It is false unless
     * setDailyTask changes it.
     */
    private boolean isDailyTask;
    /**
     * The intent initView reads its extras from. onViewCreated fills it from getIntent(), and
     * onNewIntent replaces it before initView runs again.
     */
    public Intent newIntent;
    /**
     * Holds the current title and function id. It is replaced on every initView, and the back
     * handlers need it to be non-null.
     */
    public RecommendTaskHolder pointer;

    /**
     * Shared stateless launcher, used as Companion.start(context, functionId, used).
     */
    public static final NewCleanSecurityFinishPlusActivity.Launcher Companion = new NewCleanSecurityFinishPlusActivity.Launcher();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_clean_securityfinish_plus_layout;
    }


    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        // If "function_id" is absent the id is 2, so the speed-up head view is drawn.
        functionId = getNewIntent().getIntExtra("function_id", 2);
        titleName = ToolbarFactory.getTitle(getActivity(), functionId);
        // Function ids above 100 are the security checks, which use RecommendManager's store;
        // lower ids use RecommendStates'. The choice must be made before itemDataStore is used
        // below.
        if (mPresenter.getView().getFunctionId() > 100) {
            mPresenter.itemDataStore = RecommendManager.factory.getInstance();
        } else {
            mPresenter.itemDataStore = RecommendStates.shared.getInstance();
        }

        String functionTitle = mPresenter.getView().getFunctionTitle();
        int presenterFunctionId = mPresenter.getView().getFunctionId();
        new RecommendTaskHolder(functionTitle, presenterFunctionId);
        // requireNonNull throws here if ToolbarFactory returns no title for this id.
        setPointer(new RecommendTaskHolder(Objects.requireNonNull(titleName), functionId));

        // Hides both cards first, so a card from an earlier intent does not stay visible when the
        // store now yields fewer items.
        restView();

        initTitle();
        initHeadView();
        initEvent();

        ItemDataStore itemDataStore = mPresenter.itemDataStore;
        // The store is refreshed before it is read. The next two nextItem calls then fill card 1
        // and card 2 in that order, and a null result leaves that card hidden.
        itemDataStore.refresh();
        RecommendItem firstItem = mPresenter.itemDataStore.nextItem();
        if (firstItem != null) {
            mPresenter.getView().visibleRecommendViewFirst(firstItem);
        }
        RecommendItem secondItem = mPresenter.itemDataStore.nextItem();
        if (secondItem != null) {
            mPresenter.getView().visibleRecommendViewSecond(secondItem);
        }

        Objects.requireNonNull(getPointer());
    }

    private final void initTitle() {
        ((AppCompatTextView) findViewById(R.id.left_title)).setText(titleName);
    }

    /**
     * Sets the icon, title and subtitle for the finished function. An id with no branch here, such
     * as 106, leaves the head view as the layout defines it.
     */
    private final void initHeadView() {
        FinishHeadView finishHeadView = (FinishHeadView) findViewById(R.id.finish_headView);
        int i = functionId;
        Objects.requireNonNull(finishHeadView);
        if (i == 1) {
            // The stored value is "<number>:<unit>"; with the default "201: MB" this gives number
            // "201" and unit " MB", and the number part is drawn at 2x size. A stored value with
            // no ':' makes list.get(1) throw.
            String string = apputil.AppUtils.getContext().getSharedPreferences("clean_used", Context.MODE_PRIVATE).getString("save_clean_storage_num", "201: MB");

            // The -1 limit keeps trailing empty parts, so "201:" splits into "201" and "" and the
            // unit part stays present.
            List<String> list = Arrays.asList(string.split(":", -1));
            String number = list.get(0);
            String unit = list.get(1);

            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);
            // Only the first number.length() characters are enlarged, so the unit keeps normal size.
            SpannableString titleSpan = AppUtils.relativeSizeSpan(number + unit, 2.0f, 0, number.length());
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText(titleSpan);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText("垃圾已清理");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setTextSize(10);
        } else if (i == 2) {
            // The stored percentage is read as text, with "20" if it was never saved.
            String string = apputil.AppUtils.getContext().getSharedPreferences("clean_used", Context.MODE_PRIVATE).getString("save_one_key_speed_num", "20");

            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.finish_icon_speedup);
            // Builds the title as prefix, number and "%". With "20" the string is 10 characters
            // long.
            String s = "运行速度已提升" + string + "%";
            SpannableString titleSpan = new SpannableString(s);
            // Bolds only the number and not the trailing "%". With "20" the span runs from (10 -
            // 1) - 2 = 7 to 9, which covers "20".
            titleSpan.setSpan(new StyleSpan(Typeface.BOLD), (s.length() - 1) - string.length(), s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText(titleSpan);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText("快试试其他功能吧！");
        } else if (i == 3) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.finish_icon_virus);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setVisibility(View.GONE);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("安全，已经解决所有风险");
        } else if (i == 4) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.finish_icon_power);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("已达到最佳状态");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText("快去体验其他功能");
        } else if (i == 5) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.finish_icon_weixin);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("已清理");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText("快试试其他功能吧！");
        } else if (i == 6) {
            // The cooling amount comes from PrefsHelper and is turned into text here, so that it
            // can be found again by indexOf below.
            String coolNum = String.valueOf(PrefsHelper.getCoolNum());
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.finish_icon_cold);

            String s2 = "成功降温" + coolNum + "°C";
            SpannableString spannableString = new SpannableString(s2);
            StyleSpan sp = new StyleSpan(Typeface.BOLD);
            // Bolds from the number to the end, including the "°C" unit. With "5" the text is
            // "成功降温5°C", indexOf gives 4, and "5°C" is bold. The Chinese prefix has no digits, so
            // the first match is the number.
            spannableString.setSpan(sp, s2.indexOf(coolNum), s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText(spannableString);

            String s3 = "60s" + "后达到最佳降温效果";
            SpannableString subTitleSpan = new SpannableString(s3);
            // Bolds the text before the first "s": indexOf("s") is 2, so only "60" is bold, and
            // the same StyleSpan object is used for both strings.
            subTitleSpan.setSpan(sp, 0, s3.indexOf("s"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText(subTitleSpan);
        } else if (i == 7) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.finish_icon_notification);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("通知栏很干净");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText("快去体验其他清理功能");
        } else if (i == 8) {
            // The network speed-up value is stored as text and shown followed by "%".
            String s3 = PrefsHelper.getSpeedNetworkValue();
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);

            String contentString = s3 + "%";
            SpannableString spannableString = new SpannableString(contentString);
            DisplayMetrics dm = finishHeadView.getContext().getResources().getDisplayMetrics();
            // Converts 30sp to pixels and rounds by adding 0.5 before the int cast. A
            // scaledDensity of 3.0 gives 90.5, which becomes 90 px.
            float sizeValue = dm.scaledDensity * 30.0f + 0.5f;
            AbsoluteSizeSpan absoluteSpan = new AbsoluteSizeSpan((int) sizeValue);
            // The span covers only the digits, so the "%" keeps the view's normal size.
            spannableString.setSpan(absoluteSpan, 0, s3.length(), SpannedString.SPAN_EXCLUSIVE_EXCLUSIVE);

            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText(spannableString);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText("网络已提速");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setTextSize(10);
        } else if (i == 9) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("已达到最佳状态");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText("快去体验其他清理功能");
        } else if (i == 101) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("账号检测安全");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setVisibility(View.GONE);
        } else if (i == 102) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("支付环境检测安全");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setVisibility(View.GONE);
        } else if (i == 103) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("已达到最佳状态");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText("快去体验其他清理功能");
        } else if (i == 104) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("未发现恶意软件");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setVisibility(View.GONE);
        } else if (i == 105) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("已达到最佳状态");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText("快去体验其他清理功能");
        } else if (i == 106) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("病毒库已升级完成");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setVisibility(View.GONE);
        } else if (i == 107) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("未发现安全风险");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText(new StringBuilder().append("本次扫描").append(apputil.AppUtils.getContext().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).getInt("all_virus_kill_num", 2100)).append("个文件").toString());
        } else if (i == 108) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.ic_finish_success);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("未发现可疑摄像头");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setVisibility(View.GONE);
        } else if (i == 109) {
            ((AppCompatImageView) finishHeadView.findCachedViewById(R.id.function_icon)).setImageResource(R.mipmap.finish_icon_power);
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_title)).setText("已达到最佳状态");
            ((AppCompatTextView) finishHeadView.findCachedViewById(R.id.function_sub_title)).setText("快去体验其他功能");
        }
    }

    /**
     * The title text works as a back button, taking the same path as the system back key.
     */
    private final void initEvent() {
        ((AppCompatTextView) findViewById(R.id.left_title)).setOnClickListener(view -> {
            Objects.requireNonNull(getPointer());
            Objects.requireNonNull(getPointer());
            // This goes through onBackPressed, so unless the screen is a daily task it also posts
            // the main-page events.
            onBackPressed();
        });
    }

    /**
     * Makes the card visible and copies the item's icon, texts and button label onto it. The
     * card's click target is the item's own functionId.
     */
    public final void setRecommendViewData(final FinishCardView finishCardView, final RecommendItem recommendItem) {
        finishCardView.setVisibility(View.VISIBLE);
        finishCardView.setImage(recommendItem.imageIcon);
        finishCardView.setLeftTitle(recommendItem.title);
        finishCardView.setSubTitle1(recommendItem.content1);
        finishCardView.setSubTitle2(recommendItem.content2);
        finishCardView.setButtonText(recommendItem.buttonText);

        // Only the card whose title is exactly "手机加速" shows the label view, and its image comes
        // from RecommendStates whichever store supplied the item.
        if (recommendItem.title.equals("手机加速")) {
            finishCardView.imageLabelView.setVisibility(View.VISIBLE);
            finishCardView.setImageLabel(RecommendStates.shared.getInstance().imageLabel);
        } else {
            finishCardView.imageLabelView.setVisibility(View.GONE);
        }

        // A new listener is set on each call, so after onNewIntent a reused card opens the feature
        // of the newly shown item.
        finishCardView.setOnClickListener(view -> onRecommendViewClick(recommendItem.functionId));
    }

    /**
     * Marks the chosen feature as checked in RecommendStates (ids 1 to 7) or RecommendManager (101
     * and above), starts it, and then closes this screen.
     */
    public final void onRecommendViewClick(int function) {
        RecommendTaskHolder pointer1 = getPointer();
        String titleName = ToolbarFactory.getTitle(getActivity(), function);
        Objects.requireNonNull(pointer1);
        if (function == 1) {
            // The big-file screen is told by the "fromRecommend" extra that it was opened from
            // this card.
            RecommendStates.shared.getInstance().cleanChecked = true;
            Intent intent = new Intent(this, CleanBigFileActivity.class);
            intent.putExtra("fromRecommend", true);
            startActivity(intent);
        } else if (function == 2) {
            RecommendStates.shared.getInstance().speedChecked = true;
            SecurityRouter.router.startSpeedUp(getActivity());
        } else if (function == 3) {
            RecommendStates.shared.getInstance().virusChecked = true;

            startActivity(VirusKillOverallActivity.class);
        } else if (function == 4) {
            RecommendStates.shared.getInstance().powerChecked = true;
            SecurityRouter.router.startPowerSaving(getActivity());

        } else if (function == 5) {
            RecommendStates.shared.getInstance().wechatChecked = true;
            // Without WeChat installed a toast is shown and the method returns before finish(), so
            // this screen stays open. The checked flag has already been set by then.
            if (!AppUtils.isWechatInstalled()) {
                ToastUtils.show(R.string.tool_no_install_chat);
                return;
            } else {
                startActivity(WechatCleanHomeActivity.class);
            }
        } else if (function == 6) {
            RecommendStates.shared.getInstance().coolingChecked = true;

            SecurityRouter.router.startCooling(getActivity());
        } else if (function == 7) {
            RecommendStates.shared.getInstance().notificationChecked = true;
            Activity activity = getActivity();
            // Once notifications have been cleaned, ModuleLauncher opens instead of the
            // notification-clean flow, which is started with id 7.
            if (PrefsHelper.isNotificationCleaned()) {
                ModuleLauncher.start(activity);
            } else {
                SecurityRouter.router.startNotificationClean(activity, 7);
            }
        } else if (function == 101) {
            RecommendManager.factory.getInstance().accountChecked = true;
            SecurityRouter.router.startAccountCheck(getActivity());
        } else if (function == 102) {
            RecommendManager.factory.getInstance().paymentChecked = true;
            SecurityRouter.router.startPaymentCheck(getActivity());
        } else if (function == 103) {
            RecommendManager.factory.getInstance().autoKillChecked = true;
            Context activity = getActivity();
            Bundle bundle = new Bundle();
            Intent intent = new Intent(activity, AutomaticVirusActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);

        } else if (function == 104) {
            RecommendManager.factory.getInstance().softwareChecked = true;
            SecurityRouter.router.startMalwareScan(getActivity());
        } else if (function == 105) {
            RecommendManager.factory.getInstance().wifiChecked = true;
            SecurityRouter.router.startWifiCheck(getActivity());

        } else if (function == 107) {
            RecommendManager.factory.getInstance().allKillVirusChecked = true;
            SecurityRouter.router.startVirusScan(getActivity());
        }
        // Any other id, such as 106, starts nothing and only closes this screen.
        finish();
    }


    private final void loadAdv() {
        View findViewById = findViewById(R.id.ad_container_1);
        FrameLayout bannerContainer = (FrameLayout) findViewById;
        Objects.requireNonNull(mPresenter);
        FrameLayout ad2Container = (FrameLayout) findViewById(R.id.ad_container_2);
        Objects.requireNonNull(mPresenter);
    }

    /**
     * Copies the launching intent into newIntent, which initView reads the function id from.
     */
    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The status bar is styled before the intent is stored.
        StatusBarUtils.setStatusBar(this);
        Intent intent = getIntent();
        setNewIntent(intent);
    }

    public final Intent getNewIntent() {
        return newIntent;
    }

    public final void setNewIntent(Intent intent) {
        newIntent = intent;
    }

    public final RecommendTaskHolder getPointer() {
        return pointer;
    }

    public final void setPointer(RecommendTaskHolder recommendTaskHolder) {
        pointer = recommendTaskHolder;
    }

    public final boolean isDailyTask() {
        return this.isDailyTask;
    }

    public final void setDailyTask(boolean dailyTask) {
        this.isDailyTask = dailyTask;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final void setFirst(boolean first) {
        this.isFirst = first;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // The new intent replaces the stored one, and initView then rebuilds the title, head view
        // and cards for its function id.
        super.onNewIntent(intent);
        Objects.requireNonNull(intent);
        setNewIntent(intent);
        initView();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. jumpMainPage follows it only when isDailyTask is
        // false.
        super.onBackPressed();

        if (!this.isDailyTask) {
            jumpMainPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Objects.requireNonNull(mPresenter);
    }

    @Override
    public void onPause() {
        super.onPause();
        Objects.requireNonNull(mPresenter);
    }

    private final void jumpMainPage() {
        // The event carries the current title, and a plain String event "back_from_finish" is
        // posted right after it on the same default bus.
        MainPageEvent evBackPress = new MainPageEvent(titleName);
        EventBus.getDefault().post(evBackPress);
        EventBus.getDefault().post("back_from_finish");

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent keyEvent) {
        // Only the back key reaches the requireNonNull checks, and every key is then passed to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Objects.requireNonNull(getPointer());
            Objects.requireNonNull(getPointer());
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public final boolean isPopShowing() {
        return isPopShowing;
    }

    public final void setPopShowing(boolean bool) {
        isPopShowing = bool;
    }

    private boolean isPopShowing;

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus returns with the pop flag set, the flag is cleared first, so loadAdv runs
        // only once for each time the flag is set.
        if (hasFocus && isPopShowing()) {
            setPopShowing(false);
            loadAdv();
        }
        // isFirst is cleared on the first focus gain after restView, whether the pop flag was set
        // or not.
        if (hasFocus && this.isFirst) {
            setFirst(false);
        }
    }

    /**
     * Returns the id read by the last initView, or 0 before the first one.
     */
    public int getFunctionId() {
        return functionId;
    }

    public String getFunctionTitle() {
        // A null title is replaced with "一键加速" and stored, so later calls return that same text.
        if (this.titleName == null) {
            this.titleName = "一键加速";
        }

        String titleName = this.titleName;
        Objects.requireNonNull(titleName);
        return titleName;
    }

    public void showGoldCoinDialog(BubbleCollected bubbleCollected, boolean isPopShowing) {
    }


    /**
     * Card 1 shows the first item that nextItem returned in initView.
     */
    public void visibleRecommendViewFirst(RecommendItem item) {
        FinishCardView view = (FinishCardView) findViewById(R.id.card_1);
        setRecommendViewData(view, item);
    }

    /**
     * Card 2 shows the second item, and it stays hidden when the store had fewer than two.
     */
    public void visibleRecommendViewSecond(RecommendItem item) {
        FinishCardView view = (FinishCardView) findViewById(R.id.card_2);
        setRecommendViewData(view, item);
    }

    /**
     * Hides both cards and resets isFirst, so each initView starts with no cards showing.
     */
    public final void restView() {
        FinishCardView finishCardView = (FinishCardView) findViewById(R.id.card_1);
        finishCardView.setVisibility(View.GONE);

        FinishCardView finishCardView2 = (FinishCardView) findViewById(R.id.card_2);
        finishCardView2.setVisibility(View.GONE);

        setFirst(true);
    }

    /**
     * Calls loadAdv when the gold-coin dialog reports an error.
     */
    public void showGoldCoinDialogError() {
        loadAdv();
    }

    public void dismissGoldCoinDialog() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Hands this activity to the DI component so that it can fill injected fields such as
        // mPresenter.
        activityComponent.inject(this);
    }

    /**
     * Holds no state, so the one Companion instance can be used from any thread or screen.
     */
    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Puts "used" and "function_id" into the intent. A non-Activity context needs
         * Intent.FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        public final void start(final Context context, final int functionId, final boolean used) {
            final Intent intent = new Intent(context, NewCleanSecurityFinishPlusActivity.class);
            intent.putExtra("used", used);
            intent.putExtra("function_id", functionId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // A null context starts nothing, yet a FunctionCompleteEvent is still posted when used
            // is true.
            if (context != null) {
                context.startActivity(intent);
            }
            // The completion event is posted after the start call and carries the same function id
            // that the intent carries.
            if (used) {
                EventBus.getDefault().post(new FunctionCompleteEvent(functionId));
            }
        }
    }
}
