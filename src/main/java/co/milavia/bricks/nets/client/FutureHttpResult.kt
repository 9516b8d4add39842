package co.`milavia`.bricks.nets.client

import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.nets.http.HttpCallResult
import okhttp3.Call
import java.util.concurrent.CancellationException
import java.util.concurrent.Future

/** An HTTP call under way: [get] waits for its outcome, [cancel] stops it. */
class FutureHttpResult<T> internal constructor(
    private val call: Call,
    private val future: Future<HttpCallResult<T>>
) {

    /** Waits for the outcome; a cancelled call gives a network error. */
    fun get(): HttpCallResult<T> =
        try {
            future.get()
        } catch (e: CancellationException) {
            HttpCallResult(0, null, null, NetError("Cancelled", e))
        } catch (e: java.util.concurrent.ExecutionException) {
            HttpCallResult(0, null, null, NetError(e.cause))
        }

    fun cancel() {
        call.cancel()
        future.cancel(true)
    }

    val isCancelled: Boolean
        get() = call.isCanceled()
}
