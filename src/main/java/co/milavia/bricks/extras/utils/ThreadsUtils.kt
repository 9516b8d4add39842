/*
 * Moves work between the Android main thread and RxJava schedulers, defaulting to Schedulers.io().
 * The Maybe and Completable builders are cold and run nothing until subscribed, while
 * runOnWorkerThread subscribes at once. Main-thread posting shares one Handler on the main Looper,
 * created lazily on first use.
 */
package co.`milavia`.bricks.extras.utils

import android.os.Handler
import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

object ThreadsUtils {

    /**
     * Read once when the object is first initialized; cpuCount returns this cached value.
     */
    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    private val mainHandler = lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    @JvmOverloads
    fun <T : Any> awaitForResultOnWorkerThread(callable: Callable<T>, scheduler: Scheduler = Schedulers.io()): Maybe<T> {
        return Maybe
            .fromCallable(callable)
            .subscribeOn(scheduler)
    }

    @JvmStatic
    @JvmOverloads
    fun completeOnWorkerThread(runnable: Runnable, scheduler: Scheduler = Schedulers.io()): Completable {
        return Completable
            .fromRunnable(runnable)
            .subscribeOn(scheduler)
    }

    /**
     * Runs synchronously when already on the main thread, so the runnable finishes before this
     * returns; otherwise it is queued.
     */
    @JvmStatic
    fun postOnMainThread(runnable: Runnable) {
        if (isRunningOnMainThread()) {
            runnable.run()
        } else {
            mainHandler.value.post(runnable)
        }
    }

    /**
     * Example: a thread named worker with id 12, priority 5 and no group gives
     * "worker:(id)12:(priority)5:(group)null".
     */
    fun getThreadSignature(): String {
        val t = Thread.currentThread()
        val id = t.id
        val name = t.name
        val p = t.priority
        val group = t.threadGroup
        val groupName: String? = if (group != null) group.name else null

        return "$name:(id)$id:(priority)$p:(group)${groupName ?: "null"}"
    }

    @JvmStatic
    fun isRunningOnMainThread() = Looper.getMainLooper() == Looper.myLooper()

    val cpuCount: Int
        get() = CPU_COUNT

    /**
     * Always queues, even from the main thread, so the runnable runs after the current main-thread
     * work instead of inline as in postOnMainThread.
     */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        mainHandler.value.post(runnable)
    }

    /**
     * Subscribes immediately with no error callback, so an exception from the runnable goes to
     * RxJava's global error handler; disposing the result can cancel work that has not started.
     */
    @JvmStatic
    @JvmOverloads
    fun runOnWorkerThread(runnable: Runnable, scheduler: Scheduler = Schedulers.io()): Disposable {
        return completeOnWorkerThread(runnable, scheduler).subscribe()
    }
}
