/*
 * The only state is request: load replaces it, cancel disposes it and isLoading reads it. Each
 * load reports onStart before the request is made, then a response or an error. On error or
 * completion it clears request before calling onFinish.
 */
package mobi.garlavel.comments.gallery

import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.subscribe.Subscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import retrofit2.HttpException

/**
 * Loads the pages of the comments gallery (GET content/{id}/comments/content), one request at a
 * time: a new load cancels the one running. The callback hears the usual REST steps on the main
 * thread.
 */
class CommentsGalleryLoader @Inject constructor() {

    private var request: Disposable? = null

    /**
     * This is true only while a subscription is held and not yet disposed. A null request does not
     * equal false, so an idle loader reads false.
     */
    val isLoading: Boolean
        get() = request?.isDisposed == false

    fun <T : Subscriber> load(
        params: CommentsGalleryParams,
        prev: String?,
        next: String?,
        limit: Int,
        subscriber: T,
        callback: GarlaVelRestCallback<GarlaVelFeed, T>
    ) {
        // Disposing the previous subscription stops its callbacks, so a replaced load never gets
        // onFinish.
        cancel()
        callback.onStart(subscriber)
        // On success the code is a fixed 200; it is not read from the response.
        request = GarlaVelRestRequestRx.Content.getCommentsContent(params.parentId, limit, params.commentId, prev, next)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> callback.onSuccessResponse(subscriber, 200, response) },
                { error ->
                    request = null
                    // An HTTP status error reports its code with no body. Any other throwable goes
                    // to onNetError.
                    if (error is HttpException) {
                        callback.onErrorResponse(subscriber, error.code(), null)
                    } else {
                        callback.onNetError(subscriber, NetError(error))
                    }
                    callback.onFinish(subscriber)
                },
                {
                    request = null
                    callback.onFinish(subscriber)
                }
            )
    }

    /**
     * Calling this when idle is harmless. A load cancelled here gets no onFinish.
     */
    fun cancel() {
        request?.dispose()
        request = null
    }
}
