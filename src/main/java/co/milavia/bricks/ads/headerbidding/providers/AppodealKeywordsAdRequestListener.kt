/*
 * Turns BidMachine ad request callbacks into Rx emitter events. Success emits the request itself
 * and completes. Failure signals an AppodealException with the SDK message through tryOnError,
 * which is ignored once the stream is disposed. Expiry emits nothing.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import io.bidmachine.AdRequest
import io.bidmachine.models.AuctionResult
import io.bidmachine.utils.BMError
import io.reactivex.ObservableEmitter

class AppodealKeywordsAdRequestListener<T: AdRequest<*, *, *>>(
    private val emitter: ObservableEmitter<T>
) : AdRequest.AdRequestListener<T> {
        override fun onRequestSuccess(request: T, result: AuctionResult) {
            emitter.onNext(request)
            emitter.onComplete()
        }

        override fun onRequestFailed(request: T, error: BMError) {
            emitter.tryOnError(AppodealException(error.message))
        }

        override fun onRequestExpired(request: T) {
            // do nothing
        }

}
