package mobi.garlavel.splash

import javax.inject.Inject

/**
 * Runs the splash timers while the splash is started and pauses them while it is stopped.
 */
class SplashTimersController @Inject constructor() {

    private val listeners = mutableListOf<SimpleSplashTimerListener>()
    private var started = false

    fun addListeners(vararg timerListeners: SimpleSplashTimerListener) {
        listeners.addAll(timerListeners)
        if (started) {
            timerListeners.forEach { it.resume() }
        }
    }

    fun clearListeners() {
        listeners.forEach { it.pause() }
        listeners.clear()
    }

    fun start() {
        started = true
        listeners.forEach { it.resume() }
    }

    fun stop() {
        started = false
        listeners.forEach { it.pause() }
    }
}
