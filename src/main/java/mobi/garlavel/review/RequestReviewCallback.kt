/*
 * Turns a finished review-request Task into a Single that carries the returned ReviewInfo.
 */
package mobi.garlavel.review

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.tasks.Task

import io.reactivex.SingleEmitter

internal object RequestReviewCallback : (SingleEmitter<ReviewInfo>, Task<ReviewInfo>) -> Unit {

    override fun invoke(emitter: SingleEmitter<ReviewInfo>, task: Task<ReviewInfo>) {
        handleRequestResult(emitter, task)
    }

    private fun handleRequestResult(emitter: SingleEmitter<ReviewInfo>, task: Task<ReviewInfo>) {
        // Once the subscriber has disposed, nothing is emitted.
        if (emitter.isDisposed) {
            return
        }
        when {
            // Success forwards the ReviewInfo. Failure uses tryOnError, and a null task exception
            // is replaced with an IllegalStateException.
            task.isSuccessful -> emitter.onSuccess(task.result)
            else -> emitter.tryOnError(
                    task.exception ?: IllegalStateException("Task failed with null exception")
            )
        }
    }
}
