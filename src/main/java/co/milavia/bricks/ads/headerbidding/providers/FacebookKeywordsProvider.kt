/*
 * Obtains one Facebook bidding-kit bid for a placement as a single-item Observable. getKeywords
 * waits for the Facebook SDK and then the Facebook bidding SDK to be initialized, in that order,
 * and only then subscribes to the bid request. retrieveBid fetches a fresh bidder token, builds a
 * bidder with a notifier, and turns the callback into emitter events.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import com.facebook.ads.BidderTokenProvider
import com.facebook.biddingkit.bidders.BidResponseCallback
import com.facebook.biddingkit.facebook.bidder.FacebookBidder
import com.facebook.biddingkit.gen.BidWithNotification
import com.facebook.biddingkit.gen.FacebookAdBidFormat
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class FacebookKeywordsProvider {

    fun getKeywords(context: Context, appId: String, placementId: String, size: AdSizes, isTestMode: Boolean): Observable<BidWithNotification> {
        // Deferred: retrieveBid runs only when this Observable is subscribed, which happens after
        // both initializations emit.
        val getKeywords: Observable<BidWithNotification> = Observable.create { emitter ->
            retrieveBid(
                context,
                appId,
                placementId,
                size,
                isTestMode,
                emitter
            )
        }

        return LazyInitializationsController.INSTANCE
            .ensureSDK(LazyInitializationsController.InitializationSDK.FACEBOOK)
            .concatMap {
                LazyInitializationsController.INSTANCE
                .ensureSDK(LazyInitializationsController.InitializationSDK.FACEBOOK_BIDDING)
            }
            .concatMap { getKeywords.subscribeOn(AdsSchedulers.io) }
    }

    private fun retrieveBid(
        context: Context,
        appId: String,
        placementId: String,
        size: AdSizes,
        isTestMode: Boolean,
        emitter: ObservableEmitter<BidWithNotification>
    ) {
        Assert.assertRunOnWorkedThread()
        val bidderToken = BidderTokenProvider.getBidderToken(context)

        FacebookBidder.Builder(appId, placementId, size.toFBSize(), bidderToken)
            .setTestMode(isTestMode)
            .buildWithNotifier()
            .retrieveBidWithNotificationCompleted(object : BidResponseCallback {
                override fun handleBidResponse(bidResponse: BidWithNotification?) {
                    // If the subscriber is already gone, a received bid is reported as lost rather
                    // than silently dropped.
                    if (emitter.isDisposed) {
                        bidResponse?.notifyLoss()
                    }
                    else if (bidResponse != null) {
                        emitter.onNext(bidResponse)
                        emitter.onComplete()
                    } else {
                        // A null bid without a failure callback still ends the stream with an
                        // error, so it never completes empty.
                        emitter.tryOnError(FacebookException("empty bid"))
                    }
                }

                override fun handleBidResponseFailure(errorMessage: String?) {
                    emitter.tryOnError(FacebookException(errorMessage))
                }
            })
    }

    enum class AdSizes {
        AD_SIZE_BANNER, AD_SIZE_NATIVE, AD_SIZE_MREC;

        /**
         * Banner maps to the 320x50 format, MREC to the 250-high banner format and native to
         * NATIVE.
         */
        fun toFBSize(): FacebookAdBidFormat {
            return when (this) {
                AD_SIZE_BANNER -> FacebookAdBidFormat.BANNER_320_50
                AD_SIZE_NATIVE -> FacebookAdBidFormat.NATIVE
                AD_SIZE_MREC -> FacebookAdBidFormat.BANNER_HEIGHT_250
            }
        }
    }
}
