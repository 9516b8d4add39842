/*
 * A round runs in a fixed order: requestBid first gives back the previous current bid, then stops
 * early with an empty list when bidding is off or no adapters are set. Otherwise it asks all
 * adapters in parallel, each one timed out and fed back on its own, merges their lists and lets
 * the storage choose among the new and the stored bids. The storage is marked old when the round
 * starts and trimmed when it ends. Callers then settle the chosen bid with bidLose or clearBids.
 */
package co.`milavia`.bricks.ads.headerbidding.controllers.engine_v3

import android.os.SystemClock
import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.headerbidding.listeners.HeaderBiddingListener
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger
import co.`milavia`.bricks.ads.headerbidding.logs.KeywordsRequestLogParams
import co.`milavia`.bricks.ads.headerbidding.price.PriceFormatter
import co.`milavia`.bricks.ads.headerbidding.storage.BannerBidsStorage
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The banner header bidding: each round asks every adapter for bids within [timeoutMillis], stores
 * them, and takes the best fresh bid from the storage as the current one. The current bid goes back
 * to the storage on [bidLose] while it is alive, and is dropped (reported lost) otherwise or on
 * [clearBids]. The registered listeners hear each adapter's outcome. The settings ([isEnabled],
 * [timeoutMillis], the adapters) are set by the header-bidding features listener.
 */
class BannerHeaderBiddingControllerV3(
    private val userDataProvider: IUserDataProvider,
    private val headerBiddingLogger: IHeaderBiddingLogger,
    private val bidsStorage: BannerBidsStorage,
) : IBannerHeaderBiddingController {

    /**
     * A copy-on-write set ignores duplicate registrations and lets listeners be added or removed
     * while a round is iterating over them.
     */
    private val listeners = CopyOnWriteArraySet<HeaderBiddingListener>()

    /**
     * Set only by takeBestBid and cleared by bidLose and clearBids, so at most one bid is out at a
     * time.
     */
    private var currentBid: Bid? = null

    var isEnabled: Boolean = false

    /**
     * Applies to each adapter separately, not to the whole round.
     */
    var timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS

    var adapters: List<BannerHeaderBiddingAdapter<Bid>> = emptyList()

    override fun registerListener(listener: HeaderBiddingListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: HeaderBiddingListener) {
        listeners.remove(listener)
    }

    override fun requestBid(): Single<List<Bid>> {
        // The previous bid is settled even when this round ends early.
        bidLose()
        if (!isEnabled) {
            headerBiddingLogger.logDisabled()
            return Single.just(emptyList())
        }
        // A local copy, so a reassignment of the list while the round is being built does not
        // change which adapters are asked.
        val adapters = adapters
        if (adapters.isEmpty()) {
            headerBiddingLogger.logEmpty()
            return Single.just(emptyList())
        }
        // A null sex is sent to the adapters as an empty string.
        val sex = userDataProvider.sex.orEmpty()
        val birthdayTimestamp = userDataProvider.birthdayTimestamp
        val params = KeywordsRequestLogParams(sex, birthdayTimestamp)
        val responses = adapters.map { adapter ->
            val startMillis = SystemClock.uptimeMillis()
            // toList gathers all of an adapter's bids and the timeout covers the whole list;
            // failures become an empty list. For example, with three adapters where one times out,
            // the merge gets two bid lists and one empty list.
            adapter.getKeywords(sex, birthdayTimestamp)
                .subscribeOn(AdsSchedulers.io)
                .toList()
                .doOnSubscribe { headerBiddingLogger.logKeywordsRequested(adapter, params) }
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { listeners.forEach { it.onLoaded(adapter, SystemClock.uptimeMillis() - startMillis) } }
                .onErrorReturn { throwable -> onAdapterError(adapter, startMillis, throwable) }
                .toObservable()
        }
        // merge subscribes to every adapter at once, so a round lasts about as long as the slowest
        // adapter within the timeout. markAsOld runs on subscribe, before any new bid arrives, and
        // trim in doFinally runs on success, error or dispose.
        return Observable.merge(responses)
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .map { bids -> takeBestBid(bids.flatten()) }
            .doOnSubscribe { bidsStorage.markAsOld() }
            .doFinally { bidsStorage.trim() }
    }

    override fun bidLose() {
        val bid = currentBid ?: return
        currentBid = null
        // a bid that is still alive goes back to the storage for the next round
        if (bid.lifeTimeMillis > SystemClock.uptimeMillis()) {
            bid.isNew = false
            bidsStorage.addAll(listOf(bid))
        } else {
            bidsStorage.preRemoveAction(bid)
        }
    }

    override fun clearBids() {
        // Only the current bid needs preRemoveAction here, since the bids in the storage are
        // removed by clearAll.
        currentBid?.let { bidsStorage.preRemoveAction(it) }
        currentBid = null
        bidsStorage.clearAll()
    }

    private fun takeBestBid(bids: List<Bid>): List<Bid> {
        // New bids are added before get, so they compete with the bids kept from earlier rounds;
        // logDone gets an empty string when no bid is chosen.
        bidsStorage.addAll(bids)
        val bid = bidsStorage.get()
        currentBid = bid
        headerBiddingLogger.logDone(bid?.let { PriceFormatter.toKeywords(it.cost) }.orEmpty())
        return listOfNotNull(bid)
    }

    private fun onAdapterError(
        adapter: BannerHeaderBiddingAdapter<Bid>,
        startMillis: Long,
        throwable: Throwable
    ): List<Bid> {
        val tookMillis = SystemClock.uptimeMillis() - startMillis
        // Only the timeout operator's TimeoutException counts as timed out; every other error is
        // logged as a failure with its message.
        if (throwable is TimeoutException) {
            headerBiddingLogger.logTimeout(adapter)
            listeners.forEach { it.onTimedOut(adapter, tookMillis) }
        } else {
            headerBiddingLogger.logFailed(adapter, throwable.message)
            listeners.forEach { it.onFailed(adapter, tookMillis) }
        }
        // Returning an empty list instead of the error keeps one adapter's failure from failing
        // the merged round.
        return emptyList()
    }

    private companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 3000L
    }
}
