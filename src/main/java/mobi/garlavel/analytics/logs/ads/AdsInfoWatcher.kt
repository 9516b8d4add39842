/*
 * Records the most recent ad events into the shared crash info through
 * CrashLogsInfoController.update, which changes the info in place and then queues one store.
 * Ordinary ad actions fill the overall, non-header-bidding, success and per-kind slots. Header
 * bidding steps fill only the overall slot and the HB per-kind slots. Each call stamps one time in
 * seconds on every time slot it touches.
 */
package mobi.garlavel.analytics.logs.ads

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.controllers.CrashLogsInfoController

/**
 * Notes the last actions of the ads (loading, success, failure, shown), of the header bidding
 * rounds apart, with their times and creatives, into the crash info, so that a crash report tells
 * what the ads were doing before it.
 */
@Singleton
class AdsInfoWatcher @Inject constructor(
    private val crashLogsInfoController: CrashLogsInfoController
) {

    /**
     * Only BANNER and NATIVE have slots of their own; OTHER updates just the shared slots.
     */
    enum class AdKind {
        BANNER,
        NATIVE,
        OTHER
    }

    /**
     * Selects the per-action slot. For ordinary ads, LOADING and FAILED keep only the description,
     * while SUCCESS and SHOWN also keep the creative id.
     */
    enum class Action {
        LOADING,
        SUCCESS,
        FAILED,
        SHOWN
    }

    /**
     * Notes an action of an ad (not of a header bidding round); [description] names the ad and
     * what happened.
     */
    fun noteAdAction(kind: AdKind, action: Action, description: String, creativeId: String? = null) {
        // Read once, so every time field written by this call carries the same second.
        val time = nowSeconds()
        // All writes happen inside one update, so the info is stored once per call rather than
        // once per field.
        crashLogsInfoController.update {
            lastAdAction = description
            lastAdActionTimeSeconds = time
            lastAdActionCreativeId = creativeId
            // This copy keeps the last ordinary ad action even after header bidding steps
            // overwrite lastAdAction.
            lastNonHBAdAction = description
            lastNonHBAdActionTimeSeconds = time
            lastNonHBAdActionCreativeId = creativeId
            // Only SUCCESS counts as an overall success here; SHOWN updates the per-kind shown
            // slots but not these.
            if (action == Action.SUCCESS) {
                lastSuccessAdAction = description
                lastSuccessAdActionTimeSeconds = time
                lastSuccessAdActionCreativeId = creativeId
            }
            when (kind) {
                AdKind.BANNER -> {
                    bannerLastAction = description
                    bannerLastActionTimeSeconds = time
                    lastBannerAdActionCreativeId = creativeId
                    when (action) {
                        Action.LOADING -> bannerLastLoading = description
                        Action.SUCCESS -> {
                            bannerLastSuccess = description
                            lastSuccessBannerCreativeId = creativeId
                        }
                        Action.FAILED -> bannerLastFailed = description
                        Action.SHOWN -> {
                            bannerLastShown = description
                            lastShownBannerCreativeId = creativeId
                        }
                    }
                }
                AdKind.NATIVE -> {
                    nativeLastAction = description
                    nativeLastActionTimeSeconds = time
                    lastNativeAdActionCreativeId = creativeId
                    when (action) {
                        Action.LOADING -> nativeLastLoading = description
                        Action.SUCCESS -> {
                            nativeLastSuccess = description
                            lastSuccessNativeCreativeId = creativeId
                        }
                        Action.FAILED -> nativeLastFailed = description
                        Action.SHOWN -> {
                            nativeLastShown = description
                            lastShownNativeCreativeId = creativeId
                        }
                    }
                }
                // OTHER ads leave no per-kind trace: only the overall, non-HB and success slots
                // change.
                AdKind.OTHER -> Unit
            }
        }
    }

    /**
     * Notes a step of a header bidding round; a round shows nothing, so [Action.SHOWN] counts as
     * its success.
     */
    fun noteHeaderBiddingAction(kind: AdKind, action: Action, description: String) {
        // One timestamp for the whole call, as in noteAdAction.
        val time = nowSeconds()
        crashLogsInfoController.update {
            lastAdAction = description
            lastAdActionTimeSeconds = time
            // A round has no creative, so any creative id left by an earlier ad action is cleared
            // rather than paired with this description.
            lastAdActionCreativeId = null
            when (kind) {
                AdKind.BANNER -> {
                    bannerHBLastAction = description
                    bannerHBLastActionTimeSeconds = time
                    when (action) {
                        Action.LOADING -> bannerHBLastLoading = description
                        // A banner round reported as SHOWN lands in bannerHBLastSuccess, exactly
                        // as SUCCESS would.
                        Action.SUCCESS, Action.SHOWN -> bannerHBLastSuccess = description
                        Action.FAILED -> bannerHBLastFailed = description
                    }
                }
                AdKind.NATIVE -> {
                    nativeHBLastAction = description
                    nativeHBLastActionTimeSeconds = time
                    when (action) {
                        Action.LOADING -> nativeHBLastLoading = description
                        Action.SUCCESS, Action.SHOWN -> nativeHBLastSuccess = description
                        Action.FAILED -> nativeHBLastFailed = description
                    }
                }
                // For OTHER, a round only moves lastAdAction, its time and the cleared creative
                // id.
                AdKind.OTHER -> Unit
            }
        }
    }

    /**
     * Wall-clock seconds, truncated: for example 5_999 ms becomes 5.
     */
    private fun nowSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
}
