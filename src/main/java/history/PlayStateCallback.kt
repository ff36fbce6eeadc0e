/*
 * Sets a history row's play or stop icon from the shared SoundReplayer state, comparing the
 * player's current path with the path stored on the row's root view.
 */
package history

import app.device.SoundReplayer
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.ixnovik.toolbox.databinding.ToolboxItemSoundHistoryBinding
import com.ixnovik.toolbox.sound.SoundHistoryBinder
import com.tranquility.apparatus.R

/** Shows on a row whether its recording plays (stop icon) or not (play icon). */
class PlayStateCallback(
    private val holder: QuickViewBindingItemBinder.BinderVBHolder<ToolboxItemSoundHistoryBinding>,
    private val binder: SoundHistoryBinder
) : () -> Unit {
    override fun invoke() {
        // Reading the path from the root's tag follows the data the recycled holder shows now;
        // with no tag the path is null.
        val path = holder.viewBinding.root.getTag(R.id.sound_path_key) as String?
        val playing = SoundReplayer.isPlaying && SoundReplayer.currentPath == path
        holder.viewBinding.ivPlayStatus.setImageResource(
            if (playing) R.mipmap.__toolbox_history_stop else R.mipmap.__toolbox_history_play
        )
    }
}
