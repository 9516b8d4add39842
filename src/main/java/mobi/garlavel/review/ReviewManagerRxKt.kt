package mobi.garlavel.review

import android.app.Activity

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.Task

import io.reactivex.Single
import io.reactivex.SingleEmitter

fun ReviewManager.observeLaunchReview(activity: Activity, info: ReviewInfo): Single<Any> {
    // The flow starts here, not on subscribe; every subscriber observes this same task.
    val task = launchReviewFlow(activity, info)
    return task.toSingle(LaunchReviewCallback)
}

fun ReviewManager.observeRequestReview(): Single<ReviewInfo> {
    val task = requestReviewFlow()
    return task.toSingle(RequestReviewCallback)
}

/**
 * observes [Task] and converts it to [Single] with information about
 * result of task's execution forwarded by [callback]
 */
private fun <E, T> Task<T>.toSingle(callback: (emitter: SingleEmitter<E>, Task<T>) -> Unit): Single<E> {
    val self = this
    return Single.create { emitter ->
        if (self.isComplete) {
            callback(emitter, self)
        } else {
            // forward information about task's completion to emitter
            self.addOnCompleteListener { task ->
                callback(emitter, task)
            }
        }
    }
}
