/*
 * A settings row view that inflates its layout into itself and exposes the icon, title, right text
 * and switch through the binding. The constructor reads four styled attributes from XML and
 * applies them through the public setters, so XML and code share one path. The right text and the
 * switch take turns on the right side. The switchCompat field starts out as the bound switch, but
 * setSwitch can replace it while the visibility getter keeps reading the bound one.
 */
package com.solroto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SwitchCompat;

import com.solroto.widget.databinding.HbViewSettingItemBinding;

public final class SettingItem extends FrameLayout {

  public final HbViewSettingItemBinding binding;

  public SettingItem(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // With attachToParent true, the inflated row becomes a child of this FrameLayout.
    binding = HbViewSettingItemBinding.inflate(LayoutInflater.from(context), this, true);

    switchCompat = binding.rightSwitch;

    // Attributes are read below by index into the styleable array, so their order in that array
    // decides which value each index returns.
    TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
        R.styleable.widgetStyleAttrs, 0, 0);

    // A missing drawable comes back as null, which clears the icon.
    setIcon(attributes.getDrawable(0));

    // A title left out of XML reads as null, so it becomes "" before setTitle is called.
    String title = attributes.getString(3);
    setTitle(title == null ? "" : title);

    // The switch is hidden by default, which makes the right text visible through setShowSwitch.
    setShowSwitch(attributes.getBoolean(2, false));
    setIconVisible(attributes.getBoolean(1, true));

    // The TypedArray is recycled only after the last read, because reading from it after recycle()
    // fails.
    attributes.recycle();
    binding.rightSwitch.setHighlightColor(-16657755);
  }

  public final HbViewSettingItemBinding getBinding() {
    return binding;
  }

  public final Drawable getIcon() {
    return binding.icon.getDrawable();
  }

  public final boolean getIconVisible() {
    ImageView imageView = binding.icon;
    return imageView.getVisibility() == View.VISIBLE;
  }

  public final CharSequence getRightText() {
    CharSequence charSequence = binding.rightText.getText();
    return charSequence;
  }

  /**
   * This reads the bound switch and not switchCompat, so after setSwitch the two can refer to
   * different views.
   */
  public final boolean getShowSwitch() {
    return binding.rightSwitch.getVisibility() == View.VISIBLE;
  }

  public SwitchCompat switchCompat;

  public final SwitchCompat getSwitch() {
    return switchCompat;
  }

  public final void setSwitch(SwitchCompat switchCompat) {
    this.switchCompat = switchCompat;
  }


  public final CharSequence getTitle() {
    CharSequence charSequence = binding.title.getText();
    return charSequence;
  }

  public final void setIcon(@DrawableRes int resId) {
    binding.icon.setImageResource(resId);
  }

  public final void setIcon(Drawable drawable) {
    binding.icon.setImageDrawable(drawable);
  }

  public final void setIconVisible(boolean visible) {
    ImageView imageView = binding.icon;
    // GONE, not INVISIBLE, so the layout also gives up the icon's space.
    imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public final void setRightText(CharSequence charSequence) {
    binding.rightText.setText(charSequence);
  }

  public final void setShowSwitch(boolean show) {
    SwitchCompat switchCompat = binding.rightSwitch;
    switchCompat.setVisibility(show ? View.VISIBLE : View.GONE);
    TextView textView = binding.rightText;
    // The right text takes the switch's place when the switch is hidden.
    textView.setVisibility(show ? View.GONE : View.VISIBLE);
  }

  public final void setTitle(CharSequence charSequence) {
    binding.title.setText(charSequence);
  }
}
