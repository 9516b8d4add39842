package mobi.garlavel.analytics.time

/**
 * Measures one gap of the start-up time line. While not activated, start and stop are ignored.
 */
class GapStopwatch(
    private val timeProvider: TimeProvider,
    val name: String
) {

    private var isActivated = true
    private var startTime = NOT_SET
    private var stopTime = NOT_SET

    fun start() {
        if (!isActivated) return
        startTime = timeProvider.elapsedRealtime()
        stopTime = NOT_SET
    }

    fun stop() {
        if (!isActivated || !isStarted()) return
        stopTime = timeProvider.elapsedRealtime()
    }

    fun isStarted() = startTime != NOT_SET

    fun isStopped() = stopTime != NOT_SET

    /**
     * The measured gap; a running stopwatch gives the time since start, one never started gives 0.
     */
    fun getTime(): Long = when {
        !isStarted() -> 0
        isStopped() -> stopTime - startTime
        else -> timeProvider.elapsedRealtime() - startTime
    }

    fun reset() {
        startTime = NOT_SET
        stopTime = NOT_SET
    }

    fun setActivated(isActivated: Boolean) {
        this.isActivated = isActivated
    }

    override fun toString() = "GapStopwatch(name=$name, time=${getTime()})"

    private companion object {
        const val NOT_SET = -1L
    }
}
