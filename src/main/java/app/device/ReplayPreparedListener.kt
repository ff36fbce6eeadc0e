/*
 * Starts a prepared player after first asking for transient audio focus on the music stream.
 */
package app.device

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log

internal class ReplayPreparedListener(
    private val path: String,
    private val context: Context
): MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        Log.d("__debug_sound_replay", "onPrepare, path = $path")
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(
            null,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
        // Playback starts whether or not focus was granted, because the result of the request is
        // not checked.
        mp.start()
    }
}
