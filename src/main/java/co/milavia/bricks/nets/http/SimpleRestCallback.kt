package co.`milavia`.bricks.nets.http

import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.subscribe.Subscriber

/**
 * The steps of a REST request, each handed the subscriber that started it: [onStart], then one of
 * [onSuccessResponse], [onErrorResponse] (the server answered with an error status) or
 * [onNetError] (no answer), or [onCancel]; then [onFinish]. Both failures also reach [onError].
 */
abstract class SimpleRestCallback<Result, Error, T : Subscriber> {

    open fun onStart(subscriber: T) {}

    open fun onSuccessResponse(subscriber: T, statusCode: Int, content: Result) {}

    open fun onErrorResponse(subscriber: T, errorCode: Int, content: Error?) {
        onError(subscriber)
    }

    open fun onNetError(subscriber: T, error: NetError) {
        onError(subscriber)
    }

    /** Any failure, after [onErrorResponse] or [onNetError]. */
    open fun onError(subscriber: T) {}

    /** The request was cancelled; the subscriber may already be gone. */
    open fun onCancel(subscriber: T?) {}

    open fun onFinish(subscriber: T) {}
}
