/*
 * doWork runs its steps in a fixed order. It returns retry until the app is initialized, then
 * injects the worker, then checks canRun (retry if false), and only then calls performJob with the
 * input data.
 */
package mobi.garlavel.util.workmanager

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.`milavia`.bricks.SoftAssert
import mobi.garlavel.app.start.AppInitWatcher

abstract class BaseWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @WorkerThread
    abstract fun performJob(params: Data): ListenableWorker.Result

    @CallSuper
    protected open fun canRun(): Boolean {
        return true
    }

    @WorkerThread
    final override fun doWork(): ListenableWorker.Result {
        if (!AppInitWatcher.isAppInited()) {
            return ListenableWorker.Result.retry()
        }

        // Injection must precede canRun, since subclass checks read injected fields.
        WorkerInjector.inject(this)
        return if (!canRun()) ListenableWorker.Result.retry() else try {
            performJob(inputData)
        } catch (e: Throwable) {
            // AssertionError is rethrown out of the worker. Any other throwable is reported softly
            // and turns into failure, which WorkManager does not retry.
            if (e is AssertionError) {
                throw e
            }

            SoftAssert.fail(e)
            ListenableWorker.Result.failure()
        }
    }
}
