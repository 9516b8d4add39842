/*
 * execute is final, so subclasses choose only the endpoint (requestRepublish) and the local
 * rollback (onRepublishError). Every request takes its from value and feed category from the
 * tracking provider.
 */
package mobi.garlavel.social.share.actions.republish

import co.`milavia`.bricks.utils.RxResult
import com.google.gson.Gson
import io.reactivex.Observable
import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.RepublishedCounter
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.rx.mapError

/**
 * Sends a republish or unrepublish request and writes the returned counter into the content.
 * Failures become an RxResult; the subclass rolls its local change back first.
 */
abstract class BaseRepublishedCounterInteractions(
    private val gson: Gson,
    private val trackingValueProvider: TrackingValueProvider
) : BaseInteractions<RepublishRequestParams, RxResult<GarlaVel>>() {

    final override fun execute(params: RepublishRequestParams): Observable<RxResult<GarlaVel>> {
        // cid can differ from content.id: the request goes to cid, while the counter and any
        // rollback apply to content.
        val (content, cid) = params
        // mapError comes before doOnError, so onRepublishError sees the parsed REST error when
        // Gson can build one, and the raw throwable otherwise.
        return requestRepublish(
            cid,
            trackingValueProvider.getFromParam(),
            content.getFeedSource(trackingValueProvider.getCategory())
        )
            .mapError { RequestErrorConsumer.tryConvertToRestError(gson, it) ?: it }
            .doOnNext { content.num.republished = it.data.numRepublished }
            .doOnError { onRepublishError(content, it) }
            .map { RxResult(content) }
            .onErrorReturn { RxResult(it) }
    }

    protected abstract fun requestRepublish(
        cid: String,
        from: String,
        feedSource: String?
    ): Observable<RestResponse<RepublishedCounter>>

    /**
     * Runs before the error is wrapped into an RxResult. It should undo, on the given content,
     * whatever the caller changed before the request.
     */
    protected abstract fun onRepublishError(content: GarlaVel, throwable: Throwable)
}
