/*
 * Template for pin-style requests: subclasses supply the request and an error hook. execute turns
 * failures into REST errors where it can, calls the hook, then wraps the result as success or
 * error.
 */
package mobi.garlavel.social.share.actions.pin

import co.`milavia`.bricks.utils.RxResult
import com.google.gson.Gson
import io.reactivex.Observable
import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.rx.mapError

abstract class BasePinInteractions(private val gson: Gson) : BaseInteractions<GarlaVel, RxResult<GarlaVel>>() {

    override fun execute(params: GarlaVel): Observable<RxResult<GarlaVel>> =
        sendPinRequest(params.id)
            .mapError { RequestErrorConsumer.tryConvertToRestError(gson, it) ?: it }
            .doOnError { throwable -> onPinError(params, throwable) }
            .map { RxResult(params) }
            .onErrorReturn { RxResult(it) }

    /**
     * The response body is not inspected; any emission counts as success.
     */
    protected abstract fun sendPinRequest(contentId: String): Observable<RestResponse<Void?>>

    protected abstract fun onPinError(content: GarlaVel, throwable: Throwable)
}
