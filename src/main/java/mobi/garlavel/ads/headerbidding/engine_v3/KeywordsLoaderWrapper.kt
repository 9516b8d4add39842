/*
 * Adapts the controller's header-bid stream to the KeywordsLoader callback interface. Each
 * loadKeywords call disposes any earlier subscription and subscribes to controller.headerBid. When
 * that subscription starts, it reports an ad request to NativeAdEventsObserver. The resulting
 * keywords and local extras then go to the listener. A failed stream still calls the listener with
 * an empty NativeHeaderBiddingKeywords, unless cancelLoading disposed the subscription first.
 */
package mobi.garlavel.ads.headerbidding.engine_v3

import co.`milavia`.bricks.ads.headerbidding.keywords.NativeHeaderBiddingKeywords
import co.`milavia`.bricks.utils.safeDispose

import com.common.interfaces.KeywordsLoadListener
import com.common.interfaces.KeywordsLoader
import com.miteza.native_ad.NativeAdEventsObserver

import io.reactivex.disposables.Disposable

class KeywordsLoaderWrapper internal constructor(
    private val controller: NativeHeaderBiddingControllerV3
) : KeywordsLoader {

    override var keywordsDownSource: KeywordsLoader? = null

    private var disposable: Disposable? = null

    override fun loadKeywords(listener: KeywordsLoadListener) {
        // Dropping the previous subscription keeps at most one load running per wrapper, and a
        // listener from that earlier call is never answered.
        disposable.safeDispose()
        disposable = controller.headerBid
            .doOnSubscribe { onRequestStarted() }
            .subscribe(
                { onKeywordsSuccess(listener, it) },
                { onKeywordsError(listener, it) }
            )
    }

    override fun cancelLoading() {
        disposable.safeDispose()
    }

    private fun onRequestStarted() {
        NativeAdEventsObserver.instance().onAdRequested(
            controller.nativeAdSourceType,
            controller.cacheAdUnit
        )
    }

    private fun onKeywordsSuccess(listener: KeywordsLoadListener, keywords: NativeHeaderBiddingKeywords) {
        notifyListener(listener, keywords)
    }

    private fun onKeywordsError(listener: KeywordsLoadListener, e: Throwable) {
        notifyListener(listener, NativeHeaderBiddingKeywords())
    }

    private fun notifyListener(
        listener: KeywordsLoadListener?,
        keywords: NativeHeaderBiddingKeywords
    ) {
        listener?.onKeywordsLoaded(keywords.keywords, keywords.localExtras)
    }
}
