/*
 * Sets up the meter's shared recorder to record from the microphone as AMR-NB into a file and
 * starts it. It then launches two IO jobs in the given scope: one samples loudness every 500 ms,
 * and one stops the meter after 600000 ms, which is ten minutes.
 */
package app.device

import android.media.MediaRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SoundMeterStartJob(
    private val scope: CoroutineScope,
    private val soundMeter: SoundMeter,
    private val onSample: (Int, Int, Int, Int, Long) -> Unit,
    private val onFinish: (Int, Int, Int, Int, Long) -> Unit,
    private val outputPath: String
) {
    fun start() {
        soundMeter.onSample = onSample
        soundMeter.onFinish = onFinish
        soundMeter.recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        soundMeter.recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
        soundMeter.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        soundMeter.recorder.setOutputFile(outputPath)
        soundMeter.recorder.setMaxDuration(600000)
        // MediaRecorder needs the source, format, encoder and output file set in this order before
        // prepare(), and prepare() before start().
        soundMeter.recorder.prepare()
        soundMeter.recorder.start()
        soundMeter.startTime = System.currentTimeMillis()
        // Resetting the start time and clearing the list makes elapsed times and min/avg/max cover
        // only this recording.
        soundMeter.amplitudes.clear()
        soundMeter.samplingJob = scope.launch(Dispatchers.IO) {
            delay(500)
            while (true) {
                SoundMeter.sample(soundMeter = soundMeter, false)
                delay(500)
            }
        }
        // Stops the recording once the maximum duration has passed.
        soundMeter.timerJob = scope.launch(Dispatchers.IO) {
            // stop() cancels timerJob, so an earlier stop means this delay never finishes.
            delay(600000)
            soundMeter.stop()
        }
    }
}
