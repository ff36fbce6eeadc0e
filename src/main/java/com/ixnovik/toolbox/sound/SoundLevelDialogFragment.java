/*
 * Shows the dB legend dialog from its generated binding and closes it when OK is tapped.
 */
package com.ixnovik.toolbox.sound;

import android.os.Bundle;
import android.view.View;

import com.ixnovik.toolbox.databinding.ToolboxDialogFragmentSoundLevelBinding;
import com.solroto.base.binding.BindingDialogFragment;

import extensions.ViewClickBinder;

/** The dB legend: what each band of the meter means; OK closes it. */
public final class SoundLevelDialogFragment extends BindingDialogFragment<ToolboxDialogFragmentSoundLevelBinding> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewClickBinder.onClick(getBinding().tvOk, it -> {
            // Allowing state loss lets the dialog close even if the tap lands after the host's
            // state has been saved.
            dismissAllowingStateLoss();
            // The click binder takes a Kotlin function, so the Java lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }
}
