@file:JvmName("TimeFormat")

package format

/** A duration in milliseconds as minutes and seconds, "mm:ss" (e.g. 65000 → "01:05"). */
fun formatDuration(duration: Long): String {
    val seconds = duration / 1000
    return String.format("%02d:%02d", seconds / 60, seconds % 60)
}
