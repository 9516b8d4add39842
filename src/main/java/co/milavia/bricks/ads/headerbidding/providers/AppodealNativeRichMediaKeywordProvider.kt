/*
 * Supplies the native rich-media variant of the Appodeal keyword provider. Each subscription
 * builds a BidMachine RichMediaRequest from the shared targeting, uses the tier name as the
 * placement id and starts the request. AppodealKeywordsAdRequestListener then turns the auction
 * outcome into the stream's single value or error.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context
import io.bidmachine.TargetingParams
import io.bidmachine.richmedia.RichMediaRequest
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AppodealNativeRichMediaKeywordProvider  : AppodealKeywordProvider<RichMediaRequest>() {

    /**
     * The request is deferred, so it is sent only on subscription, and each resubscription sends a
     * new request.
     */
    override fun getKeywordsInner(context: Context, targetingParams: TargetingParams, tiername: String): Observable<RichMediaRequest> =
        Observable.create(ObservableOnSubscribe<RichMediaRequest> { emitter ->
            requestRichMedia(targetingParams, tiername, context, emitter)
        })

    private fun requestRichMedia(
        targetingParams: TargetingParams,
        tiername: String,
        context: Context,
        emitter: ObservableEmitter<RichMediaRequest>
    ) {
        RichMediaRequest.Builder()
            .setTargetingParams(targetingParams)
            .setListener(AppodealKeywordsAdRequestListener(emitter))
            .setPlacementId(tiername)
            .build()
            .request(context)
    }

}
