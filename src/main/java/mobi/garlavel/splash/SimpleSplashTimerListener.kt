/*
 * Counts down a pausable millisecond budget. Resume starts an Rx timer for whatever time is left
 * and records when it started. Pause cancels that timer and subtracts the time that has passed. On
 * expiry the budget is set to zero and the completion hook runs on the main thread.
 */
package mobi.garlavel.splash

import androidx.annotation.CallSuper
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max
import mobi.garlavel.analytics.time.SystemTimeProvider

abstract class SimpleSplashTimerListener(
    private var timeLeftMillis: Long
) {
    private var timerDisposable: Disposable? = null
    private var resumeTimeMillis: Long = 0

    fun pause() {
        timerDisposable.safeDispose()
        timerDisposable = null
        if (isActive()) {
            val millisPassed = SystemTimeProvider.elapsedRealtime() - resumeTimeMillis
            // Clamped at zero, so 1000 left with 1200 passed gives 0 and the listener turns
            // inactive.
            timeLeftMillis = max(0L, timeLeftMillis - millisPassed)
        }
        doOnStop()
    }

    @CallSuper
    fun resume() {
        if (!isActive()) {
            return
        }
        resumeTimeMillis = SystemTimeProvider.elapsedRealtime()
        timerDisposable = Observable.timer(timeLeftMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { doOnStart() }
            .doOnComplete {
                // With the budget at zero, any later resume call returns early.
                timeLeftMillis = 0
                doOnComplete()
            }
            .subscribe()
    }

    open fun doOnStart() {}

    fun isActive(): Boolean = timeLeftMillis > 0

    open fun doOnComplete() {}

    open fun doOnStop() {}
}
