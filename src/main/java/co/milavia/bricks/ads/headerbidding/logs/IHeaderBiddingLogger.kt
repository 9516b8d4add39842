package co.`milavia`.bricks.ads.headerbidding.logs

import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter

/** Logs the steps of header bidding rounds for one kind of placement ([Type]). */
interface IHeaderBiddingLogger {

    enum class Type {
        INTERSTITIAL,
        NATIVE,
        BANNER,
        PRIMARY_NATIVE,
        SECONDARY_NATIVE
    }

    fun logDisabled()

    fun logEmpty()

    fun logKeywordsRequested(adapter: HeaderBiddingAdapter, params: KeywordsRequestLogParams)

    fun logTimeout(adapter: HeaderBiddingAdapter)

    fun logFailed(adapter: HeaderBiddingAdapter, message: String?)

    fun logDone(keywords: String)

    fun e(message: String?)
}
