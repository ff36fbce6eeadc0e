/*
 * Binds a sound-result screen whose root is a NestedScrollView. The layout must contain a
 * FrameLayout ad container, a ConstraintLayout detail group, three LinearLayout rows and seven
 * TextViews for values, date, location, save and status. Inflate builds the tree and passes it to
 * bind. Bind resolves all twelve children by id in a fixed sequence and throws on the first
 * missing one, so an instance exists only when every view was found.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;

public final class ToolboxActivitySoundResultBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView avgValue;
    @NonNull
    public final ConstraintLayout groupLevelDetail;
    @NonNull
    public final TextView highValue;
    @NonNull
    public final LinearLayout llAvg;
    @NonNull
    public final LinearLayout llHigh;
    @NonNull
    public final LinearLayout llLow;
    @NonNull
    public final TextView lowValue;
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvStatus;

    /**
     * Arguments follow bind's lookup order: ad container, avg value, detail group, high value, the
     * avg, high and low rows, low value, then date, location, save and status. Each goes into the
     * field of the same name, so argument order must match that sequence.
     */
    private ToolboxActivitySoundResultBinding(@NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = nestedScrollView;
        this.adContainer = frameLayout;
        this.avgValue = textView;
        this.groupLevelDetail = constraintLayout;
        this.highValue = textView2;
        this.llAvg = linearLayout;
        this.llHigh = linearLayout2;
        this.llLow = linearLayout3;
        this.lowValue = textView3;
        this.tvDate = textView4;
        this.tvLocation = textView5;
        this.tvSave = textView6;
        this.tvStatus = textView7;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolboxActivitySoundResultBinding bind(@NonNull View view) {
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        // Preset to avg_value because that lookup has no else branch. If adContainer is found but
        // avg_value is missing, this value reaches the throw unchanged.
        int i = R.id.avg_value;
        if (frameLayout != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.avg_value);
            if (textView != null) {
                // Each found view nests one level deeper, and its else branch further down records
                // its own id. The depth of nesting therefore equals the position in the lookup
                // order.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.group_level_detail);
                if (constraintLayout != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.high_value);
                    if (textView2 != null) {
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_avg);
                        if (linearLayout != null) {
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_high);
                            if (linearLayout2 != null) {
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_low);
                                if (linearLayout3 != null) {
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.low_value);
                                    if (textView3 != null) {
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                                        if (textView4 != null) {
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLocation);
                                            if (textView5 != null) {
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSave);
                                                if (textView6 != null) {
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                    if (textView7 != null) {
                                                        // Reached only after all twelve lookups succeed. The
                                                        // root must also be a NestedScrollView, or the cast
                                                        // throws ClassCastException instead of the
                                                        // missing-view error.
                                                        return new ToolboxActivitySoundResultBinding((NestedScrollView) view, frameLayout, textView, constraintLayout, textView2, linearLayout, linearLayout2, linearLayout3, textView3, textView4, textView5, textView6, textView7);
                                                    }
                                                    // Unwinding the nesting assigns the id of the lookup
                                                    // that failed. For example, if everything through
                                                    // tvLocation is present but tvSave is absent, i is
                                                    // tvSave and the avg_value preset has been
                                                    // overwritten.
                                                    i = R.id.tvStatus;
                                                } else {
                                                    i = R.id.tvSave;
                                                }
                                            } else {
                                                i = R.id.tvLocation;
                                            }
                                        } else {
                                            i = R.id.tvDate;
                                        }
                                    } else {
                                        i = R.id.low_value;
                                    }
                                } else {
                                    i = R.id.ll_low;
                                }
                            } else {
                                i = R.id.ll_high;
                            }
                        } else {
                            i = R.id.ll_avg;
                        }
                    } else {
                        i = R.id.high_value;
                    }
                } else {
                    i = R.id.group_level_detail;
                }
            }
        } else {
            // A missing adContainer is the earliest possible failure. It is reported even when
            // later views are also missing, because only the first gap is ever named.
            i = R.id.adContainer;
        }
        // Turns the failing id into its resource name for the message. It names one view only, the
        // first absent in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ToolboxActivitySoundResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolboxActivitySoundResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters; attachToRoot false makes inflate return the
        // NestedScrollView root that bind casts. A true z then adds it to viewGroup, which
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.__toolbox_activity_sound_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
