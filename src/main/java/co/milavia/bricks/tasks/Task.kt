package co.`milavia`.bricks.tasks

import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.bricks.subscribe.Subscription
import java.util.concurrent.Future

/**
 * Background work started by a [TaskSubscriber] and tagged with [tag]: [doInBackground] runs on a
 * worker thread, and [onStarted], [onSucceeded] and [onFailed] reach the target through its
 * subscription, so they wait while the target is paused and go to its new instance after a
 * configuration change. A result that can no longer be delivered goes to [destroyResult].
 */
abstract class Task<Target : TaskSubscriber, Params, Progress, Result>(
    target: Target,
    val tag: String
) {

    private val subscription: Subscription<Target>? = target.getSubscription()?.let {
        @Suppress("UNCHECKED_CAST")
        it as Subscription<Target>
    }
    private val taskManager: TaskManager? = target.getTaskManager()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var isCancelled = false
        private set

    private var future: Future<*>? = null

    private var pendingResult: Success<Result>? = null

    /** Starts the task with [params]; a task runs once. */
    fun execute(vararg params: Params) {
        taskManager?.register(this)
        deliver { onStarted(it) }
        future = BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR.submit {
            val outcome: Any? = try {
                Success(doInBackground(*params))
            } catch (e: Exception) {
                e
            }
            mainHandler.post { finish(outcome) }
        }
    }

    open fun cancel() {
        isCancelled = true
        future?.cancel(true)
        subscription?.cancelDelayed(tag)
        taskManager?.unregister(this)
        pendingResult?.let { pending ->
            pendingResult = null
            pending.value?.let { destroyResult(it) }
        }
    }

    @WorkerThread
    @Throws(Exception::class)
    protected abstract fun doInBackground(vararg params: Params): Result

    protected open fun onStarted(target: Target) {}

    protected open fun onSucceeded(target: Target, result: Result) {}

    /** True when the failure was handled. */
    protected open fun onFailed(target: Target, exception: Exception): Boolean = false

    /** Frees a result nobody will receive. */
    protected open fun destroyResult(result: Result) {}

    @Suppress("UNCHECKED_CAST")
    private fun finish(outcome: Any?) {
        if (outcome is Success<*>) {
            val result = outcome.value as Result
            // The task stays registered until the result is delivered, so cancelling its tag or
            // destroying the task manager reaches cancel() and frees a waiting result.
            pendingResult = Success(result)
            if (isCancelled || !deliver { pendingResult = null; taskManager?.unregister(this); onSucceeded(it, result) }) {
                pendingResult = null
                taskManager?.unregister(this)
                result?.let { destroyResult(it) }
            }
        } else {
            taskManager?.unregister(this)
            if (!isCancelled) deliver { onFailed(it, outcome as Exception) }
        }
    }

    private fun deliver(callback: (Target) -> Unit): Boolean =
        subscription?.deliver(tag) { if (!isCancelled) callback(it) } ?: false

    private class Success<R>(val value: R)
}
