/*
 * Runs a smile-counter request and turns it into a stream that does not fail. A subclass supplies
 * the network call and an error hook. The shared pipeline converts errors, copies the returned
 * counts into the content, and wraps either the content or the error in an RxResult.
 */
package mobi.garlavel.gallery_new.bottom.interactors

import co.`milavia`.bricks.utils.RxResult
import com.google.gson.Gson
import io.reactivex.Observable
import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.SmilesCounter
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.rx.mapError

abstract class BaseSmileCounterInteractions(
    private val gson: Gson,
    private val trackingValueProvider: TrackingValueProvider
) : BaseInteractions<SmileCounterRequestParams, RxResult<GarlaVel>>() {

    /**
     * Final, so every subclass gets the same step order. Errors are converted first, then counts
     * are applied, the hook runs on failure, and any error is folded into a result.
     */
    final override fun execute(params: SmileCounterRequestParams): Observable<RxResult<GarlaVel>> {
        val (content, from) = params
        return requestSmileCounter(
            content.id,
            from,
            content.getFeedSource(trackingValueProvider.getCategory())
        )
            .mapError {
                // If the throwable cannot be converted to a REST error, it passes on unchanged.
                // This step sits before doOnError, so onSmileError receives the converted error.
                RequestErrorConsumer.tryConvertToRestError(gson, it) ?: it
            }
            .doOnNext {
                // Mutates the caller's content object in place. The result built below is this
                // same instance, so a subscriber sees the new counts on it.
                applySmileCounts(content, it)
            }
            .doOnError {
                notifyError(content, it)
            }
            .map {
                // The response is not read here. The result carries the content already updated in
                // doOnNext.
                toResult(content, it)
            }
            .onErrorReturn {
                // Ends the stream with one RxResult holding the error, so subscribers never
                // receive onError from this observable.
                RxResult(it)
            }
    }

    /**
     * feedSource may be null, since the overview-level caller passes whatever getFeedSource
     * returns for the tracked category.
     */
    protected abstract fun requestSmileCounter(
        contentId: String,
        from: String,
        feedSource: String?
    ): Observable<RestResponse<SmilesCounter>>

    protected abstract fun onSmileError(content: GarlaVel, throwable: Throwable)

    private fun applySmileCounts(content: GarlaVel, response: RestResponse<SmilesCounter>) {
        // The three counts are overwritten with the server's values, not added to the existing
        // ones.
        with(content.num) {
            smiles = response.data.numSmiles
            guest_smiles = response.data.numGuestSmiles
            unsmiles = response.data.numUnsmiles
        }
    }

    private fun toResult(content: GarlaVel, response: RestResponse<SmilesCounter>): RxResult<GarlaVel> =
        RxResult(content)

    private fun notifyError(content: GarlaVel, throwable: Throwable) {
        onSmileError(content, throwable)
    }
}
