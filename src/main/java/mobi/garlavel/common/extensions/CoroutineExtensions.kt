/*
 * Coroutine helpers: failure wrapping that lets cancellation through, resumes that skip finished
 * continuations, a timed context switch that returns a Result, and a flow throttle that passes one
 * value per time window.
 */
package mobi.garlavel.common.extensions

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The function is inline, so the block may call suspend functions. Rethrowing
 * CancellationException keeps coroutine cancellation working, while any other throwable becomes a
 * failure.
 */
inline fun <R> runSuspendCatching(block: () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

/**
 * Resumes only while the continuation is active, so a callback that fires after cancellation, or a
 * second time, is dropped rather than resuming twice.
 */
fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (this.isActive) {
        this.resumeWith(Result.success(value))
    }
}

fun <T> CancellableContinuation<T>.safeResumeWithException(exception: Throwable) {
    if (this.isActive) {
        this.resumeWith(Result.failure(exception))
    }
}

suspend fun <T> withTimeoutAndContext(
    timeoutMillis: Long = 5000,
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
): Result<T> {
    // A timeout yields null, and !! turns that null into a failure Result.
    return runSuspendCatching {
        withContext(context) {
            withTimeoutOrNull(timeoutMillis, block)!!
        }
    }
}

// Emits the first value of each period and drops the rest until the next period starts.
fun <T> Flow<T>.throttleFirst(periodMillis: Long) = flow {
    var lastTime = System.currentTimeMillis()
    var throttled = false
    collect { value ->
        val currentTime = System.currentTimeMillis()
        val timePassed = currentTime - lastTime
        if (timePassed >= periodMillis) {
            // Advances lastTime by whole periods so the windows stay aligned: with a period of
            // 1000 and a gap of 2500, lastTime moves by 2000.
            lastTime += timePassed / periodMillis * periodMillis
            throttled = false
        }

        if (!throttled) {
            emit(value)
            throttled = true
        }
    }
}
