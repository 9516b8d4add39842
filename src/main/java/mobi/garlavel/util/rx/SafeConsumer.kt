package mobi.garlavel.util.rx

import io.reactivex.functions.Consumer

/**
 * A consumer that hands a failure of onNext to onError instead of letting it end the stream.
 */
fun <T> safeConsumer(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Consumer<T> = Consumer { value ->
    try {
        onNext(value)
    } catch (e: Exception) {
        onError(e)
    }
}
