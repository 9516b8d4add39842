/*
 * Keeps one stopwatch per TimeGapType in a process-wide map and passes start, stop and query calls
 * on to it. Every call first checks the shared isEnabled flag. When the flag is off, mutators do
 * nothing and queries report a time of 0, not started and stopped. TimeToStartLogger reads these
 * timers, then resets them and clears the flag.
 */
package mobi.garlavel.analytics.time

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object TimeToStartController {
    @JvmField var isEnabled = true

    /**
     * Built once from every enum value, so getValue below always finds its key.
     */
    private val gapTimers = TimeGapType.values().associate {
        it to GapStopwatch(SystemTimeProvider, it.name)
    }

    @JvmStatic
    fun getTime(type: TimeGapType): Long =
        if (isEnabled) gapTimers.getValue(type).getTime() else 0

    @JvmStatic
    fun isStarted(type: TimeGapType) =
        if (isEnabled) gapTimers.getValue(type).isStarted() else false

    @JvmStatic
    fun isStopped(type: TimeGapType) =
        if (isEnabled) gapTimers.getValue(type).isStopped() else true

    @JvmStatic
    fun start(type: TimeGapType) {
        if (!isEnabled) return
        gapTimers.getValue(type).start()
    }

    @JvmStatic
    fun stop(type: TimeGapType) {
        if (!isEnabled) return
        gapTimers.getValue(type).stop()
    }

    @JvmStatic
    fun stopIfNeeded(type: TimeGapType) {
        if (!isEnabled) return
        val timer = gapTimers.getValue(type)
        if (!timer.isStarted()) return
        timer.stop()
    }

    fun resetAll() {
        if (!isEnabled) return
        gapTimers.values.forEach { it.reset() }
    }

    fun setActivatedAll(isActivated: Boolean) {
        if (!isEnabled) return
        gapTimers.values.forEach { it.setActivated(isActivated) }
    }
}
