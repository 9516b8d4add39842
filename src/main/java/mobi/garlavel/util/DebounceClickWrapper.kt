package mobi.garlavel.util

import android.os.SystemClock

/**
 * Runs the action at most once within the interval, so a burst of clicks acts once.
 */
class DebounceClickWrapper(
    private val action: () -> Unit,
    private val intervalMillis: Long = DEFAULT_INTERVAL_MILLIS
) {

    private var lastActionMillis = 0L

    fun performAction() {
        val now = SystemClock.elapsedRealtime()
        if (lastActionMillis == 0L || now - lastActionMillis >= intervalMillis) {
            lastActionMillis = now
            action()
        }
    }

    private companion object {
        const val DEFAULT_INTERVAL_MILLIS = 1000L
    }
}
