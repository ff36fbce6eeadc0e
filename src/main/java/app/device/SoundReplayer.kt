package app.device

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import java.io.IOException

/**
 * Plays one recording at a time. currentPath and isPlaying tell what plays; listeners (by
 * recording path) are called on every change.
 */
object SoundReplayer {
    @JvmStatic
    var currentPath = ""

    @JvmStatic
    var isPlaying = false

    @JvmStatic
    val listeners: MutableMap<String, () -> Unit> = mutableMapOf()

    private var player: MediaPlayer? = null

    /** Stops what plays and plays [path]; the end of the recording stops it again. */
    @JvmStatic
    fun play(context: Context, path: String) {
        stop(context)
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.setOnPreparedListener(ReplayPreparedListener(path, context))
            mediaPlayer.setOnCompletionListener(ReplayCompletionListener(path, context, mediaPlayer))
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            mediaPlayer.release()
            return
        }
        player = mediaPlayer
        currentPath = path
        isPlaying = true
        notifyStateChanged()
    }

    @JvmStatic
    fun stop(context: Context) {
        val mediaPlayer = player
        player = null
        if (isPlaying && mediaPlayer != null) {
            mediaPlayer.stop()
            mediaPlayer.release()
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
        }
        if (isPlaying) {
            currentPath = ""
            isPlaying = false
            notifyStateChanged()
        }
    }

    @JvmStatic
    fun notifyStateChanged() {
        listeners.values.toList().forEach { it() }
    }
}
