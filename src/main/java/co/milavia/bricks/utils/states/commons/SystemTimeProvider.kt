package co.`milavia`.bricks.utils.states.commons

import android.os.SystemClock
import co.`milavia`.bricks.utils.states.StateMachine

/** The system clocks. */
object SystemTimeProvider : StateMachine.TimeProvider {

    override fun nanoTime(): Long = System.nanoTime()

    /** Milliseconds since boot, sleep included. */
    @JvmStatic
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
