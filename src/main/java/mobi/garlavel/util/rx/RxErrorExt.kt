package mobi.garlavel.util.rx

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Replaces an error by the one mapper gives.
 */
fun <T> Observable<T>.mapError(mapper: (Throwable) -> Throwable): Observable<T> =
    onErrorResumeNext { error: Throwable -> Observable.error(mapper(error)) }

/**
 * Retries a failed stream up to maxRetries times, waiting initialDelayMillis before the first
 * retry and twice as long before each next one; the last error is passed on.
 */
fun <T> Observable<T>.exponentialBackoff(
    maxRetries: Int = 5,
    initialDelayMillis: Long = 1000L
): Observable<T> =
    retryWhen { errors ->
        errors.zipWith(Observable.range(1, maxRetries + 1)) { error: Throwable, attempt: Int -> error to attempt }
            .flatMap { (error, attempt) ->
                if (attempt > maxRetries) {
                    Observable.error(error)
                } else {
                    Observable.timer(initialDelayMillis shl (attempt - 1), TimeUnit.MILLISECONDS)
                }
            }
    }
