/*
 * Logs, at a fixed period, how many of the process's live threads the ads executor provider
 * reports as trimmed. init starts a single Rx chain, and only if the feature params enable it.
 * Each pass takes a snapshot of all thread ids, asks for the trimmed ones, computes a percentage
 * and sends a stats event to the logs facade. The chain then resubscribes after the configured
 * delay.
 */
package mobi.garlavel.analytics.threads

import co.`milavia`.bricks.rx.exSubscribe

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.ads.threads.CustomGarlaVelAdsExecutorsProvider
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.analytics.logs.events.ThreadsStatsLogEvent
import mobi.garlavel.app.features.params.TrimThreadsParams2
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

@Singleton
class ThreadPoolTrimResultSender @Inject constructor(
        private val logs: LogsFacade,
        private val appFeatures: GarlaVelAppFeaturesHelper
) {

    private fun createStatsEvent() = Observable
            .fromCallable {
                // The callable runs again on every resubscribe, so each pass takes a fresh
                // snapshot of the threads.
                getAllThreads()
            }.map(::buildStatsEvent)

    private fun getAllThreads() = Thread.getAllStackTraces().keys

    private fun buildStatsEvent(threads: Set<Thread>): ThreadsStatsLogEvent {
        val threadIds = threads.map { it.id }
        val trimmedThreadsMap = CustomGarlaVelAdsExecutorsProvider
                .getTrimmedIds(threadIds)

        val trimmedSize = trimmedThreadsMap.size
        val threadSize = threadIds.size
        // An empty thread list gives 0.0 rather than a division by zero; for example, 5 trimmed
        // out of 20 gives 25.0.
        val trimPercent = if (threadIds.isEmpty()) 0.0 else {
            trimmedSize * 100.0 / threadIds.size
        }

        return ThreadsStatsLogEvent(threadSize, trimmedSize, trimPercent)
    }

    /**
     * Set only after the enabled check passes, so a call made while the feature is off can be
     * repeated later, while a second call after a successful start does nothing.
     */
    private var started = false

    fun init() {
        if (started) return
        val analyticsParams = appFeatures.trimThreadsAnalyticsParams2
        if (!analyticsParams.isEnabled) return

        started = true
        createStatsEvent()
                .repeatWhen { repeatDelay(analyticsParams, it) }
                .exSubscribe(::trackStats)
    }

    /**
     * repeatWhen resubscribes each time the source completes, delayed by periodSec, so events keep
     * coming at that interval.
     */
    private fun repeatDelay(params: TrimThreadsParams2, it: Observable<Any>) = it
            .delay(params.periodSec, TimeUnit.SECONDS)

    private fun trackStats(event: ThreadsStatsLogEvent) {
        logs.trackThreadsStats(event)
    }
}
