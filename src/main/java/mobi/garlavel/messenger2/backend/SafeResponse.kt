package mobi.garlavel.messenger2.backend

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * An answer of the chat backend that never fails the stream: either the data or the exception.
 */
class SafeResponse<T> private constructor(
    val data: T?,
    val exception: Throwable?,
    @Suppress("UNUSED_PARAMETER") marker: Unit
) {

    constructor(data: T) : this(data, null, Unit)

    constructor(exception: Throwable?) : this(null, exception, Unit)

    val isSuccessful: Boolean
        get() = exception == null
}

val <T> SafeResponse<T>.requireData: T
    get() = data ?: throw IllegalStateException("SafeResponse has no data", exception)

/**
 * Successful responses go to onOnNext with their data, failed ones (and stream errors) to onOnError;
 * without onOnError they are dropped.
 */
fun <T> Observable<SafeResponse<T>>.safeResponseSubscribe(
    onOnNext: (T) -> Unit,
    onOnError: (Throwable) -> Unit = {}
): Disposable = subscribe(
    { response ->
        val data = response.data
        if (response.isSuccessful && data != null) {
            onOnNext(data)
        } else {
            onOnError(response.exception ?: IllegalStateException("SafeResponse has no data"))
        }
    },
    { onOnError(it) }
)
