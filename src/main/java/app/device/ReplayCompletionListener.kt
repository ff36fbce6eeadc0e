/*
 * Cleans up after one playback ends: it clears SoundReplayer's shared current path and playing
 * flag, gives up audio focus, releases the player and then calls SoundReplayer.notifyStateChanged.
 */
package app.device

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log

internal class ReplayCompletionListener(
    private val path: String,
    private val context: Context,
    private val mediaPlayer: MediaPlayer
): MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        Log.d("__debug_sound_replay", "onComplete, path = $path")
        SoundReplayer.currentPath = ""
        SoundReplayer.isPlaying = false
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
        mediaPlayer.release()
        // This runs last, so anything that reads SoundReplayer's state then sees the cleared path
        // and flag and never sees the released player as playing.
        SoundReplayer.notifyStateChanged()
    }
}
