/*
 * Builds a native waterfall from one header-bid result and the in-house repository's waterfall
 * DTO. The in-house factory combines the two, and the result is passed to the listener. Header-bid
 * errors are turned into empty keywords, so a waterfall can still be built without bids. Each new
 * load or cancelLoading disposes the previous subscription.
 */
package mobi.garlavel.ads.headerbidding.engine_v3

import co.`milavia`.bricks.ads.headerbidding.keywords.NativeHeaderBiddingKeywords
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import co.`milavia`.bricks.utils.safeDispose

import com.miteza.native_ad.NativeAdEventsObserver
import com.miteza.native_ad.waterfall.NativeWaterfallListener
import com.miteza.native_ad.waterfall.NativeWaterfallLoader
import com.miteza.waterfall.Waterfall

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class NativeWaterfallLoaderWrapper internal constructor(
    private val controller: NativeHeaderBiddingControllerV3
) : NativeWaterfallLoader {

    override var innerWaterfallLoader: NativeWaterfallLoader? = null

    private var disposable: Disposable? = null

    override fun loadWaterfall(listener: NativeWaterfallListener) {
        // Disposing first keeps at most one load running per wrapper, and the listener from an
        // earlier call is never answered.
        disposable.safeDispose()

        val headerBidObservable: Observable<NativeHeaderBiddingKeywords> = buildHeaderBidObservable()
        val waterfallDtoObservable = controller.inHouseWaterfallRepository.get().waterfallDto
        val waterfallFactory = controller.inHouseNativeWaterfallFactory.get()

        // zip pairs the two streams item by item, so nothing reaches the listener until both have
        // emitted. headerBid emits a single keywords object, so at most one waterfall is built per
        // load.
        disposable = Observable.zip(
            headerBidObservable,
            waterfallDtoObservable,
            { keywords: NativeHeaderBiddingKeywords, waterfallDto: WaterfallDto ->
                waterfallFactory.create(keywords, waterfallDto)
            }
        ).subscribe { waterfall: Waterfall -> notifyWaterfallLoaded(listener, waterfall) }
    }

    override fun cancelLoading() {
        disposable.safeDispose()
    }

    private fun buildHeaderBidObservable(): Observable<NativeHeaderBiddingKeywords> {
        // doOnSubscribe is placed before onErrorReturn, so the ad request is reported even when
        // the round fails before any adapter is asked.
        return controller.headerBid
            .doOnSubscribe { onRequestStarted() }
            .onErrorReturn { emptyKeywordsOnError(it) }
    }

    private fun emptyKeywordsOnError(it: Throwable): NativeHeaderBiddingKeywords {
        return NativeHeaderBiddingKeywords()
    }

    /**
     * Reports one ad request per load, the same way KeywordsLoaderWrapper does for keyword loads.
     */
    private fun onRequestStarted() {
        NativeAdEventsObserver.instance().onAdRequested(
            controller.nativeAdSourceType,
            controller.cacheAdUnit
        )
    }

    private fun notifyWaterfallLoaded(listener: NativeWaterfallListener, loadedWaterfall: Waterfall) {
        listener.onKeywordsLoaded(loadedWaterfall)
    }
}
