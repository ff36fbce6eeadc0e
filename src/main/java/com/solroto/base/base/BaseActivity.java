/*
 * Base activity that, in onCreate, locks the screen orientation, inflates the subclass layout from
 * layoutId, sets up a transparent immersive status bar and then attaches a toolbar through
 * attachStyle. The immersion bar is kept in mImmersionBar, so getImmersionBar returns it after
 * onCreate and null before. dispatchTouchEvent hides the soft keyboard when a press lands outside
 * the focused EditText, using isShouldHideInput and then the onHideSoftInput hook. getResources
 * resets the configuration to defaults on each call, and toolbarTopMargin supplies the status bar
 * height used when the toolbar is attached.
 */
package com.solroto.base.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.ixnovik.adapter.AppAdapter;

import adapter.AppAdapterOwner;

import immersion.ImmersionOwner;

import kotlin.jvm.functions.Function1;

import toolbar.ToolbarProvider;

import toolbarstyle.ToolbarAttachStyle;

import ui.BaseView;

public abstract class BaseActivity extends AppCompatActivity implements  BaseView, AppAdapterOwner,ImmersionOwner,ToolbarProvider {

    /**
     * Set only in onCreate; null until then.
     */
    private ImmersionBar mImmersionBar;

    public AppAdapter appAdapter(Function1<? super AppAdapter, kotlin.Unit> block) {
        return AppAdapterOwner.DefaultImpls.appAdapter(this, block);
    }

    public abstract int layoutId();

    @Override
    public ToolbarAttachStyle attachStyle() {
       int styleFlag = ToolbarAttachStyle.STYLE_FLAG;
       return ToolbarAttachStyle.Companion.DEFAULT;
    }

    /**
     * Gathers the style, the status-bar-height top margin and the view from createToolbar, then
     * lets the style place the toolbar. createToolbar returns null here unless a subclass
     * overrides it.
     */
    public void attachToolbar(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        ToolbarAttachStyle style = attachStyle();
        int topMargin = toolbarTopMargin();
        View toolbar = createToolbar();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(style, "toolbarAttachStyle");
        style.attach(activity, toolbar, topMargin);
    }


    /**
     * 创建 根内容
     */
    public View createContentView(LayoutInflater layoutInflater,
                           ViewGroup container) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is false, so the view is returned rather than added to container; onCreate
        // passes a null container and hands the view to setContentView.
        View inflate = layoutInflater.inflate(layoutId(), container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(l…utId(), container, false)");
        return inflate;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ev, "ev");
        // Only a press (ACTION_DOWN) is checked for leaving an EditText, and the event is still
        // dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            try {
                if (isShouldHideInput(currentFocus, ev)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(this, InputMethodManager.class);
                    if (!(inputMethodManager == null || currentFocus == null)) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        // Focus moves to the first child of the content frame so the EditText
                        // loses focus. If that child is missing, checkNotNull throws and the catch
                        // below swallows it.
                        View childAt = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(childAt);
                        childAt.setFocusable(true);
                        childAt.setFocusableInTouchMode(true);
                        childAt.requestFocus();
                        // The cast holds because isShouldHideInput returns true only for an
                        // EditText.
                        onHideSoftInput((EditText) currentFocus);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.dispatchTouchEvent(ev);
        } else if (getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev)) {
            return true;
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the requested orientation is in place before layout.
        setDefaultScreenOrientation();

        LayoutInflater layoutInflater = getLayoutInflater();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        setContentView(createContentView(layoutInflater, null));

        // The bar is stored before attachToolbar, so getImmersionBar already returns it there and
        // in any subclass overrides it calls.
        initImmersionBar(mImmersionBar = ImmersionBar.with(this));

        attachToolbar(this);
    }

    /**
     * 设置默认的屏幕方向
     */
    public void setDefaultScreenOrientation() {
        setRequestedOrientation(defaultScreenOrientation());
    }

    /**
     * 默认的屏幕方向
     */
    public int defaultScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }



    @Override
    public ImmersionBar  getImmersionBar() {
        return mImmersionBar;
    }

    public void initImmersionBar(ImmersionBar  immersionBar) {
        if (immersionBar != null) {
            // 0.2 is the status bar alpha ImmersionBar applies when the device can't show dark
            // status bar icons.
            immersionBar.statusBarDarkFont(true, 0.2F);
            com.gyf.immersionbar.BarParams config = immersionBar.getBarParams();
            // Zero colours are fully transparent. With fitsSystemWindows false the content draws
            // under the status bar, which is why the toolbar gets the status bar height as its top
            // margin.
            config.statusBarColor = 0;
            config.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "super.getResources()");
        Configuration configuration = new Configuration();
        // setToDefaults resets values such as fontScale to 1, so the system font size setting
        // doesn't scale text. This runs on every getResources call.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    @Override
    public int toolbarTopMargin() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
          int top = 0;
          // getIdentifier returns 0 when the resource is absent, which leaves a margin of 0.
          if (identifier > 0) {
              top = getResources().getDimensionPixelSize(identifier);
          }
          return top;
    }

    @Override
    public View createToolbar() {
       return null;
    }

    public boolean isShouldHideInput(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            EditText editText = (EditText) view;
            editText.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int height = editText.getHeight() + top;
            int width = left + editText.getWidth();
            // Bounds are exclusive. For an EditText at left 100 and top 200 that is 300 wide and
            // 50 high, a touch at x 100 or y 250 counts as outside and hides the keyboard, while x
            // 101 to 399 with y 201 to 249 keeps it.
            if (event.getX() <= left || event.getX() >= width || event.getY() <= top || event.getY() >= height) {
                return true;
            }
            return false;
        }
            return false;
    }

    /**
     * Empty hook, called after the keyboard is hidden and focus has moved; subclasses override it.
     */
    public void onHideSoftInput(EditText editText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "editText");
    }
}
