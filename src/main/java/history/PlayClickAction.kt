package history

import app.device.SoundReplayer
import com.aries.ui.view.radius.RadiusFrameLayout
import com.ixnovik.toolbox.sound.SoundHistoryBinder
import com.ixnovik.toolbox.sound.repo.SoundHistoryData

/** A row's play button: plays the row's recording, or stops it when it is the one playing. */
class PlayClickAction(
    private val data: SoundHistoryData,
    private val binder: SoundHistoryBinder
) : (RadiusFrameLayout) -> Unit {
    override fun invoke(view: RadiusFrameLayout) {
        if (SoundReplayer.isPlaying && SoundReplayer.currentPath == data.path) {
            SoundReplayer.stop(binder.context)
        } else {
            SoundReplayer.play(binder.context, data.path)
        }
    }
}
