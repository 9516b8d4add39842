package co.`milavia`.bricks.utils.states.commons

import android.os.SystemClock

object SystemTimeProvider {

    /** Milliseconds since boot, sleep included. */
    @JvmStatic
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
