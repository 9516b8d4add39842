/*
 * Implements the header bidding library's logger for one placement type. Each callback writes a
 * debug line to Timber under a per-type tag. The request, timeout, failure and done callbacks also
 * record a step in AdsInfoWatcher's header bidding slots. Disabled, empty and error messages go to
 * Timber only.
 */
package mobi.garlavel.analytics.logs.headerbidding

import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger
import co.`milavia`.bricks.ads.headerbidding.logs.KeywordsRequestLogParams
import mobi.garlavel.analytics.logs.ads.AdsInfoWatcher
import timber.log.Timber

/**
 * Logs the steps of the header bidding rounds of one kind of placement and notes them as the last
 * header bidding actions of the crash info.
 */
class HeaderBiddingLogger(
    private val adsInfoWatcher: AdsInfoWatcher,
    private val type: IHeaderBiddingLogger.Type
) : IHeaderBiddingLogger {

    /**
     * All native variants share the NATIVE slots, so primary and secondary native rounds overwrite
     * each other; interstitial maps to OTHER and so only moves lastAdAction.
     */
    private val adKind = when (type) {
        IHeaderBiddingLogger.Type.BANNER -> AdsInfoWatcher.AdKind.BANNER
        IHeaderBiddingLogger.Type.NATIVE,
        IHeaderBiddingLogger.Type.PRIMARY_NATIVE,
        IHeaderBiddingLogger.Type.SECONDARY_NATIVE -> AdsInfoWatcher.AdKind.NATIVE
        IHeaderBiddingLogger.Type.INTERSTITIAL -> AdsInfoWatcher.AdKind.OTHER
    }

    /**
     * The same string form of type prefixes every crash-info description written below.
     */
    private val tag = "HeaderBidding_$type"

    override fun logDisabled() {
        log("header bidding disabled")
    }

    override fun logEmpty() {
        log("no header bidding adapters")
    }

    override fun logKeywordsRequested(adapter: HeaderBiddingAdapter, params: KeywordsRequestLogParams) {
        Timber.tag(tag).d("keywords requested from %s, sex %s, birthday %d", adapter.tierName, params.sex, params.birthdayTimestamp)
        // With tier A on a banner logger, this writes "BANNER HB A requested" as both lastAdAction
        // and the banner HB loading slot.
        adsInfoWatcher.noteHeaderBiddingAction(adKind, AdsInfoWatcher.Action.LOADING, "$type HB ${adapter.tierName} requested")
    }

    override fun logTimeout(adapter: HeaderBiddingAdapter) {
        Timber.tag(tag).d("%s timed out", adapter.tierName)
        // Timeout and failure both count as FAILED; only the description tells them apart.
        adsInfoWatcher.noteHeaderBiddingAction(adKind, AdsInfoWatcher.Action.FAILED, "$type HB ${adapter.tierName} timeout")
    }

    override fun logFailed(adapter: HeaderBiddingAdapter, message: String?) {
        Timber.tag(tag).d("%s failed: %s", adapter.tierName, message)
        // The failure message reaches Timber only and is not kept in the crash info.
        adsInfoWatcher.noteHeaderBiddingAction(adKind, AdsInfoWatcher.Action.FAILED, "$type HB ${adapter.tierName} failed")
    }

    override fun logDone(keywords: String) {
        Timber.tag(tag).d("done, keywords: %s", keywords)
        // Done is recorded without a tier and without the keywords, which appear only in the
        // Timber line.
        adsInfoWatcher.noteHeaderBiddingAction(adKind, AdsInfoWatcher.Action.SUCCESS, "$type HB done")
    }

    /**
     * Errors are logged at error level but not noted in the crash info.
     */
    override fun e(message: String?) {
        Timber.tag(tag).e(message)
    }

    private fun log(message: String) {
        Timber.tag(tag).d(message)
    }
}
