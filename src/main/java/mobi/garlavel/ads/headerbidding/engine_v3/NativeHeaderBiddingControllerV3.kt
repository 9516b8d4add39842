/*
 * Runs one native header-bidding round: headerBid asks every adapter for keywords in parallel,
 * each limited by timeoutMillis, and merges their bids. It adds those bids to NativeBidsStorage,
 * then turns the bid the storage hands back into price keywords plus revenue extras. That bid
 * stays in currentBid until bidLose or detach releases it: an unexpired bid goes back to storage,
 * and any other bid goes to the storage's removal action. Two lazily created wrappers expose the
 * same stream as a KeywordsLoader and a NativeWaterfallLoader, and both report with cacheAdUnit.
 */
package mobi.garlavel.ads.headerbidding.engine_v3

import android.os.SystemClock

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeHeaderBiddingLoaderController
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeInHouseHeaderBiddingLoaderController
import co.`milavia`.bricks.ads.headerbidding.keywords.NativeHeaderBiddingKeywords
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger
import co.`milavia`.bricks.ads.headerbidding.logs.KeywordsRequestLogParams
import co.`milavia`.bricks.ads.headerbidding.price.PriceFormatter
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.NativeBidsStorage
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository
import co.`milavia`.bricks.ads.in_house_native.waterfall.InHouseNativeWaterfallFactory
import co.`milavia`.bricks.rx.threads.AdsSchedulers

import com.common.interfaces.KeywordsLoader
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.AdRevenueBidData
import com.miteza.native_ad.waterfall.NativeWaterfallLoader

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject
import javax.inject.Named

import mobi.garlavel.ads.headerbidding.NativeHeaderBiddingAnalyticsListener
import mobi.garlavel.ads.headerbidding.common.NativeHeaderBiddingControllerBase

class NativeHeaderBiddingControllerV3 @Inject constructor(
    private val userDataProvider: IUserDataProvider,
    @Named("native_header_bidding_logger") private val headerBiddingLogger: IHeaderBiddingLogger,
    internal val nativeAdSourceType: NativeAdSourceType,
    private val bidsStorage: NativeBidsStorage,
    internal val inHouseWaterfallRepository: Lazy<InHouseWaterfallRepository>,
    internal val inHouseNativeWaterfallFactory: Lazy<InHouseNativeWaterfallFactory>,
    featuresListener: NativeHeaderBiddingFeaturesListenerV3,
    nativeHeaderBiddingAnalyticsListener: NativeHeaderBiddingAnalyticsListener
) : NativeHeaderBiddingControllerBase<Bid>(featuresListener, nativeHeaderBiddingAnalyticsListener),
    INativeHeaderBiddingLoaderController, INativeInHouseHeaderBiddingLoaderController {

    /**
     * Created on first access and then reused, so every read of keywordsLoader returns the same
     * wrapper with its single subscription slot.
     */
    private val keywordsLoaderLazy = lazy { KeywordsLoaderWrapper(this) }

    override val keywordsLoader: KeywordsLoader
        get() = keywordsLoaderLazy.value

    private val nativeWaterfallLoaderLazy = lazy { NativeWaterfallLoaderWrapper(this) }

    override val nativeWaterfallLoader: NativeWaterfallLoader
        get() = nativeWaterfallLoaderLazy.value

    /**
     * Set by buildKeywords to the bid whose cost produced the keywords; bidLose and detach return
     * or release it.
     */
    private var currentBid: Bid? = null

    /**
     * Ad unit passed to adapter tracking and to NativeAdEventsObserver; it may stay null.
     */
    var cacheAdUnit: String? = null

    override fun bidLose() {
        // keep a bid that has not expired yet in the storage
        currentBid?.takeIf { it.lifeTimeMillis > SystemClock.uptimeMillis() }?.let {
            it.isNew = false
            bidsStorage.addAll(listOf(it))
            currentBid = null
            // Returning here stops the removal action below from also running on the bid that was
            // just stored again.
            return
        }
        // otherwise hand the bid to the storage's removal action
        currentBid?.also { bidsStorage.preRemoveAction(it) }
        currentBid = null
    }

    override fun detach() {
        super.detach()
        currentBid?.also { bidsStorage.preRemoveAction(it) }
        currentBid = null
    }

    /**
     * Each read builds a new cold Observable. Clearing currentBid and the enabled and adapter
     * checks happen at read time, and the adapters are only asked once something subscribes.
     */
    val headerBid: Observable<NativeHeaderBiddingKeywords>
        get() {
            currentBid = null
            if (!isEnabled) {
                headerBiddingLogger.logDisabled()
                // These two errors are returned before onErrorReturn is attached, so they reach
                // the subscriber as errors; both wrappers turn them into empty keywords.
                return Observable.error(IllegalStateException("Header bidding is disabled"))
            }

            if (adapters.isEmpty()) {
                headerBiddingLogger.logEmpty()
                return Observable.error(IllegalStateException("There are no adapters"))
            }

            val sex = userDataProvider.sex
            val birthdayTimestamp = userDataProvider.birthdayTimestamp
            val params = KeywordsRequestLogParams(sex, birthdayTimestamp)

            // Each adapter stream is collected into one list on the io scheduler, and the timeout
            // bounds that whole collection from subscription on. Any error, timeouts included,
            // becomes an empty stream, so one slow or failing adapter only drops its own bids from
            // the round. startMillis is taken when headerBid is read, so tracked durations also
            // include any delay before subscribing.
            val adapterResponses = adapters.map { adapter: NativeHeaderBiddingAdapter ->
                val startMillis = SystemClock.uptimeMillis()
                val keywordsObservable = adapter.getKeywords(sex, birthdayTimestamp)
                keywordsObservable
                    .map { it }
                    .subscribeOn(AdsSchedulers.io)
                    .toList()
                    .doOnSubscribe { onKeywordsRequested(adapter, params) }
                    .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .toObservable()
                    .doOnNext { onAdapterResponse(adapter, startMillis, it) }
                    .flatMap(::flattenBids)
                    .onErrorResumeNext { throwable: Throwable ->
                        onAdapterError(adapter, startMillis, throwable)
                    }
            }

            // merge subscribes to every adapter stream at once, and toList waits until all have
            // completed before buildKeywords runs once. markBidsAsOld runs on subscription, before
            // this round's bids are added. trimBids runs after success, error or disposal, and the
            // result is delivered on the Android main thread.
            return Observable.merge(adapterResponses)
                .toList()
                .map(::buildKeywords)
                .toObservable()
                .doOnSubscribe(::markBidsAsOld)
                .doOnNext(::onKeywordsReady)
                .onErrorReturn { throwable: Throwable -> onHeaderBidError(throwable) }
                .doFinally { trimBids() }
                .observeOn(AndroidSchedulers.mainThread())
        }

    private fun trimBids() {
        bidsStorage.trim()
    }

    private fun onKeywordsRequested(
        adapter: NativeHeaderBiddingAdapter,
        params: KeywordsRequestLogParams
    ) {
        headerBiddingLogger.logKeywordsRequested(adapter, params)
    }

    private fun flattenBids(bids: List<Bid>): ObservableSource<Bid> {
        return Observable.fromIterable(bids)
    }

    private fun onAdapterError(
        adapter: NativeHeaderBiddingAdapter,
        startMillis: Long,
        throwable: Throwable
    ): Observable<Bid> {
        // TimeoutException is what the timeout operator above emits, so it is tracked separately
        // from other adapter failures.
        if (throwable is TimeoutException) {
            trackAdapterTimeout(adapter, startMillis, cacheAdUnit)
            headerBiddingLogger.logTimeout(adapter)
        } else {
            trackAdapterFailed(adapter, startMillis, cacheAdUnit)
            headerBiddingLogger.logFailed(adapter, throwable.message)
        }
        return Observable.empty()
    }

    private fun onAdapterResponse(
        adapter: NativeHeaderBiddingAdapter,
        startTime: Long,
        it: List<Bid>
    ) {
        trackAdapterLoaded(adapter, startTime, cacheAdUnit)
    }

    /**
     * topCost is the highest cost among this round's fresh bids, but the bid actually used comes
     * from bidsStorage.get() and may be an older stored one. Example: fresh bids costing 0.5 and
     * 1.2 give topCost 1.2; if storage returns a bid costing 0.8, the keywords are formatted from
     * 0.8 and both revenue entries carry 0.8 and 1.2. With no fresh bids, topCost is null.
     */
    private fun buildKeywords(bids: List<Bid>): NativeHeaderBiddingKeywords {
        val bestBid = bids.maxByOrNull(Bid::cost)
        val topCost = bestBid?.cost

        // add new bids to storage
        bidsStorage.addAll(bids)
        // take the bid to use from storage
        val storedBid = bidsStorage.get()
            ?: return NativeHeaderBiddingKeywords(
                localExtras = arrayMapOf(
                    "AD_REVENUE_BID_DATA" to AdRevenueBidData(null, topCost, null),
                    "AD_REVENUE_BID_DATA_FUN_PUB" to AdRevenueBidData(null, topCost, null)
                )
            )
        // When storage returned nothing, the method already returned without keywords, with a null
        // winning cost in both revenue entries, and with currentBid still null.
        currentBid = storedBid

        // The bid's own localExtras are kept, and the two revenue entries are added on top; map
        // plus replaces any entries already stored under those keys.
        return NativeHeaderBiddingKeywords(
            PriceFormatter.toKeywords(storedBid.cost),
            currentBid!!.localExtras +
                ("AD_REVENUE_BID_DATA" to AdRevenueBidData(currentBid!!.cost, topCost, null)) +
                ("AD_REVENUE_BID_DATA_FUN_PUB" to AdRevenueBidData(currentBid!!.cost, topCost, null))
        )
    }

    /**
     * Adapter errors are swallowed earlier, so only failures after the merge reach this point. If
     * Assert.fail returns, the subscriber gets empty keywords instead of an error.
     */
    private fun onHeaderBidError(it: Throwable): NativeHeaderBiddingKeywords {
        headerBiddingLogger.e(message = it.message)
        Assert.fail(it)
        return NativeHeaderBiddingKeywords()
    }

    /**
     * Runs on subscription, so bids already in storage are flagged before buildKeywords adds this
     * round's bids.
     */
    private fun markBidsAsOld(disposable: Disposable) {
        bidsStorage.markAsOld()
    }

    private fun onKeywordsReady(result: NativeHeaderBiddingKeywords) {
        headerBiddingLogger.logDone(result.keywords)
    }
}
