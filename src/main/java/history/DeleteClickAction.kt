/*
 * Removes a sound-history row when its delete control is clicked: the database delete runs on the
 * IO dispatcher, then the list is updated back on the main thread.
 */
package history

import android.widget.LinearLayout
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.ixnovik.toolbox.databinding.ToolboxItemSoundHistoryBinding
import com.ixnovik.toolbox.sound.SoundHistoryBinder
import com.ixnovik.toolbox.sound.repo.SoundHistoryData
import com.ixnovik.toolbox.sound.repo.deleteSoundHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A row's 删除: deletes the measurement's row from the database, then the row from the list. */
class DeleteClickAction(
    private val binder: SoundHistoryBinder,
    private val data: SoundHistoryData,
    private val holder: QuickViewBindingItemBinder.BinderVBHolder<ToolboxItemSoundHistoryBinding>
) : (LinearLayout) -> Unit {
    override fun invoke(view: LinearLayout) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // The adapter changes only after the delete returns; if the delete throws, the row
            // stays in the list.
            withContext(Dispatchers.IO) { data.deleteSoundHistory() }
            // Resets the row content's horizontal offset before the item leaves the adapter, so a
            // recycled holder is not drawn shifted.
            holder.viewBinding.groupInfo.translationX = 0f
            binder.adapter.remove(data)
        }
    }
}
