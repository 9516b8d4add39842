package co.`milavia`.bricks.ads.views

import android.os.SystemClock
import co.`milavia`.bricks.ads.BaseViewController
import timber.log.Timber

/**
 * Times a rotating banner view: when it started, when it last showed an ad, and the time its slot
 * stayed without a new ad because a rotation came while no ad was loaded (the lost time).
 */
class AdTimeAnalyticsController {

    private var createdAt = 0L
    private var startedAt = 0L
    private var lostSince = 0L
    private var lostTimeMillis = 0L
    private var lostRotations = 0

    /** When (elapsed realtime) an ad was last shown; 0 before the first. */
    var lastShowedTime = 0L
        private set

    fun creationTime() {
        createdAt = SystemClock.elapsedRealtime()
    }

    fun onStartAd() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun updateLastShowedTime() {
        lastShowedTime = SystemClock.elapsedRealtime()
    }

    /** A rotation came while none of [controllers] had an ad loaded: the lost time starts, if not already running. */
    fun rotateController(controllers: List<BaseViewController>) {
        lostRotations++
        if (lostSince == 0L) {
            lostSince = SystemClock.elapsedRealtime()
        }
        Timber.tag("AdsB").d("rotation without a loaded ad, states: %s", controllers.map { it.state })
    }

    /** An ad is shown: a running lost time ends. */
    fun checkState() {
        if (lostSince != 0L) {
            lostTimeMillis += SystemClock.elapsedRealtime() - lostSince
            lostSince = 0L
        }
    }

    /** The view dropped its ads after a long pause: the lost time starts over. */
    fun reloadCache() {
        lostSince = 0L
        lostTimeMillis = 0L
        lostRotations = 0
    }

    override fun toString(): String =
        "AdTimeAnalytics{createdAt=$createdAt, startedAt=$startedAt, lastShowedTime=$lastShowedTime, " +
                "lostTimeMillis=$lostTimeMillis, lostRotations=$lostRotations}"
}
