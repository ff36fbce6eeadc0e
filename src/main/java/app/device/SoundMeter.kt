package app.device

import android.media.MediaRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import kotlin.math.log10

internal class SoundMeter {

    val recorder = MediaRecorder()

    var startTime: Long = 0
    val amplitudes = mutableListOf<Int>()

    var samplingJob: Job? = null
    var timerJob: Job? = null

    var onSample: ((Int, Int, Int, Int, Long) -> Unit)? = null
    var onFinish: ((Int, Int, Int, Int, Long) -> Unit)? = null

    companion object {
        suspend fun sample(soundMeter: SoundMeter, stop: Boolean) {
            val amplitude = soundMeter.recorder.maxAmplitude.toDouble()
            val df: Double
            if (amplitude > 1.0) {
                // This is decibels relative to an amplitude of 1, so 1000 gives 60 and 32767 gives
                // about 90. Values of 1 or less give 0.
                df = 20.0 * log10(amplitude)
            } else {
                df = 0.0
            }

            val db = df.toInt()

            soundMeter.amplitudes.add(db)

            // The list already holds db, so the null fallbacks never apply.
            val min = soundMeter.amplitudes.minOrNull() ?: 0
            val avg = soundMeter.amplitudes.average().toInt()
            val max = soundMeter.amplitudes.maxOrNull() ?: 0
            val sampleTime = System.currentTimeMillis() - soundMeter.startTime

            // Callbacks run on Main, so the UI can use them directly.
            withContext(Dispatchers.Main) {
                soundMeter.onSample?.invoke(db, min, avg, max, sampleTime)
                if (stop) {
                    soundMeter.onFinish?.invoke(db, min, avg, max, sampleTime)
                }
            }
        }
    }

    /**
     * Records to [path] and samples every 500 ms until stop() or 10 minutes; the sampling runs in
     * the calling coroutine's scope.
     */
    suspend fun start(
        onSample: (Int, Int, Int, Int, Long) -> Unit,
        onFinish: (Int, Int, Int, Int, Long) -> Unit,
        path: String
    ) {
        SoundMeterStartJob(CoroutineScope(currentCoroutineContext()), this, onSample, onFinish, path).start()
    }

    suspend fun stop() {
        withContext(Dispatchers.IO) {
            // The sampling job is cancelled and waited for first, so no sample of it runs beside
            // the last one or on a released recorder.
            samplingJob?.cancelAndJoin()

            // This takes one last sample with stop = true, so onFinish gets the final values
            // before the callbacks are cleared.
            sample(soundMeter = this@SoundMeter, true)

            onSample = null
            onFinish = null

            timerJob?.cancel()

            samplingJob?.cancel()

            // The sampling job has ended above, so no sample reads maxAmplitude from a released
            // recorder.
            recorder.stop()
            recorder.reset()
            recorder.release()
        }
    }
}
