/*
 * Turns a finished review-launch Task into a Single result.
 */
package mobi.garlavel.review

import co.`milavia`.bricks.utils.ACTION_PERFORMED

import com.google.android.play.core.tasks.Task

import io.reactivex.SingleEmitter

internal object LaunchReviewCallback : (SingleEmitter<Any>, Task<Void>) -> Unit {

    override fun invoke(emitter: SingleEmitter<Any>, task: Task<Void>) {
        handleLaunchResult(emitter, task)
    }

    private fun handleLaunchResult(emitter: SingleEmitter<Any>, task: Task<Void>) {
        // Once the subscriber has disposed, nothing is emitted.
        if (emitter.isDisposed) {
            return
        }
        when {
            // A Void task has no result, so success emits the ACTION_PERFORMED marker instead.
            // Failure uses tryOnError, and a null task exception is replaced with an
            // IllegalStateException.
            task.isSuccessful -> emitter.onSuccess(ACTION_PERFORMED)
            else -> emitter.tryOnError(
                    task.exception ?: IllegalStateException("Task failed with null exception")
            )
        }
    }
}
