package mobi.garlavel.util

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Measures the time from start() until stop(), or until now while still running.
 * Returns elapsed time in milliseconds
 */
class Timer @Inject constructor() {

    private var running: Boolean = false
    private var startTime: Long = 0
    private var stopTime: Long = 0

    fun getTime(): Long {
        // While running, the time is measured to now. Before any start, both values are 0, so the
        // result is 0.
        val endTime: Long = if (running) System.nanoTime() else stopTime
        return TimeUnit.MILLISECONDS.convert(endTime - startTime, TimeUnit.NANOSECONDS)
    }

    fun start() {
        startTime = System.nanoTime()
        running = true
    }

    fun stop() {
        // A repeated stop is ignored and keeps the first stop time.
        if (!running) return
        running = false
        stopTime = System.nanoTime()
    }
}
