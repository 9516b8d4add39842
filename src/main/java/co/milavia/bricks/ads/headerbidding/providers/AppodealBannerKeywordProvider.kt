/*
 * Builds a BidMachine banner request for a placement and wraps it in an Observable whose outcome
 * is reported by AppodealKeywordsAdRequestListener through the emitter. The banner size is fixed
 * per instance, while context, targeting and placement come with each call.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context

import io.bidmachine.TargetingParams
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerSize
import io.reactivex.Observable

class AppodealBannerKeywordProvider(
    private val size: BannerSize
) : AppodealKeywordProvider<BannerRequest>() {

    /**
     * The tier name is passed straight through as the BidMachine placement id.
     */
    override fun getKeywordsInner(
        context: Context,
        targetingParams: TargetingParams,
        tiername: String
    ): Observable<BannerRequest> {
        // Nothing runs until subscription, and each subscriber triggers a separate request whose
        // listener is given this emitter.
        return Observable.create { emitter ->
            BannerRequest.Builder()
                .setSize(size)
                .setListener(AppodealKeywordsAdRequestListener(emitter))
                .setTargetingParams(targetingParams)
                .setPlacementId(tiername)
                .build()
                .request(context)
        }
    }
}
