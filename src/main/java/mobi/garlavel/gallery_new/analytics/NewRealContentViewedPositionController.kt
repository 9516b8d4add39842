/*
 * Tracks a ranked session position in the shared gallery analytics view model, stepping it with
 * the direction of scrolling between viewed items. The position is reset to zero once the ranking
 * session time passes with no new view. A main-thread timer carries that reset: attach starts it
 * with the time left since the last recorded view, each viewed item restarts it, and detach
 * cancels it.
 */
package mobi.garlavel.gallery_new.analytics

import android.os.SystemClock

import co.`milavia`.bricks.utils.safeDispose

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.analytics.ContentViewedPositionController
import mobi.garlavel.gallery.analytics.GalleryAnalyticsViewModel

class NewRealContentViewedPositionController @Inject constructor(
    appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val viewModelLazy: Lazy<GalleryAnalyticsViewModel>
) : ContentViewedPositionController {
    private val rankingSessionTimeMillis: Long = appExperimentsHelper.rankingSessionTimeExperiment.rankingSessionTimeMillis
    private val viewModel by lazy { viewModelLazy.get() }
    private var disposable: Disposable? = null

    /**
     * Starts at -1, so the first viewed item at position zero or above counts as a forward step.
     */
    private var lastAdapterPosition: Int = -1

    private fun scheduleRankingTimer(timeMillis: Long) {
        disposable.safeDispose()
        disposable = Observable.timer(timeMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { viewModel.rankedSessionContentPosition = 0 }
    }

    override fun attach() {
        val secSinceResume = SystemClock.elapsedRealtime() - viewModel.rankedSessionStartTimeMillis
        // Example with a 60000 ms session time: 20000 ms elapsed schedules 40000 ms, while 70000
        // ms elapsed resets the position now and schedules a full 60000.
        val timeLeft = when {
            secSinceResume > rankingSessionTimeMillis -> {
                viewModel.rankedSessionContentPosition = 0
                rankingSessionTimeMillis
            }
            else -> rankingSessionTimeMillis - secSinceResume
        }
        scheduleRankingTimer(timeLeft)
    }

    override fun detach() {
        disposable.safeDispose()
        disposable = null
    }

    override fun handleContentViewed(adapterPosition: Int) {
        scheduleRankingTimer(rankingSessionTimeMillis)
        when {
            // Equal positions leave the count unchanged.
            adapterPosition > lastAdapterPosition -> viewModel.rankedSessionContentPosition++
            adapterPosition < lastAdapterPosition -> viewModel.rankedSessionContentPosition--
        }
        viewModel.rankedSessionStartTimeMillis = SystemClock.elapsedRealtime()
        lastAdapterPosition = adapterPosition
    }

    override fun getContentViewedPosition(): Int {
        return viewModel.rankedSessionContentPosition
    }
}
