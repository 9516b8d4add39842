/*
 * Routes RxJava's standard schedulers onto the shared BricksExecutors pools. setupSchedulers runs
 * only once; it builds schedulers from the content, disk, network and computation executors. It
 * then installs plugin handlers, so io, computation, single and the Android main-thread scheduler
 * resolve to these pools, while requests for a new-thread scheduler fail an assertion. contentIO
 * and diskIO are exposed directly and can be swapped for tests. onFeaturesUpdated resizes the
 * content pool at runtime, which changes the capacity behind contentIO because it wraps the same
 * executor.
 */
package mobi.garlavel.util.rx

import android.os.HandlerThread
import android.os.Looper

import androidx.annotation.VisibleForTesting

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.threads.BricksExecutors

import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

import kotlin.jvm.JvmStatic

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Schedulers that wrap BricksExecutors
 */
object GarlaVelSchedulers {
    @JvmStatic
    lateinit var contentIO: Scheduler
        private set

    @JvmStatic
    lateinit var diskIO: Scheduler
        private set

    private lateinit var io: Scheduler
    private lateinit var computation: Scheduler

    private var initialized = false

    /**
     * Built on first use. It starts a dedicated HandlerThread, so every task on the single
     * scheduler runs serially on that one looper.
     */
    private val singleThreadSchedulerLazy = lazy { AndroidSchedulers.from(createHandlerLooper()) }
    private val asyncMainThreadSchedulerLazy = lazy {
        // The true flag makes messages asynchronous, so main-thread work is not held back by
        // synchronization barriers such as those set during layout.
        AndroidSchedulers.from(
            Looper.getMainLooper(),
            true
        )
    }

    private val singleThreadScheduler: Scheduler
        get() = singleThreadSchedulerLazy.value

    internal fun createHandlerLooper(): Looper {
        val thread = HandlerThread("handlerThreadScheduler_thread")
        thread.start()
        // The looper getter blocks until the started thread has prepared its looper.
        return thread.looper
    }

    private val asyncMainThreadScheduler: Scheduler
        get() = asyncMainThreadSchedulerLazy.value

    @JvmStatic
    fun onFeaturesUpdated(appFeaturesHelper: GarlaVelAppFeaturesHelper) {
        val fetchThreadsParams = appFeaturesHelper.fetchThreadsParams
        if (!fetchThreadsParams.isEnabled) {
            return
        }

        // These writes resize the shared executor in place, so the change also reaches the
        // contentIO scheduler that was already created from it.
        with(BricksExecutors.CONTENT_THREAD_POOL_EXECUTOR) {
            corePoolSize = fetchThreadsParams.coreFetchThreadsCount.toInt()
            maximumPoolSize = fetchThreadsParams.maxFetchThreadsCount.toInt()
        }
    }

    @JvmStatic
    fun setupSchedulers() {
        // Repeat calls return early, so the schedulers and plugin handlers are installed only
        // once.
        if (initialized) {
            return
        }
        initialized = true

        contentIO = Schedulers.from(BricksExecutors.CONTENT_THREAD_POOL_EXECUTOR)
        diskIO = Schedulers.from(BricksExecutors.DISK_THREAD_POOL_EXECUTOR)
        io = Schedulers.from(BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR)
        computation = Schedulers.from(BricksExecutors.COMPUTATION_THREAD_POOL_EXECUTOR)

        // Each handler receives the default scheduler and returns the pool-backed replacement,
        // ignoring the default.
        RxJavaPlugins.setIoSchedulerHandler(this::ioSchedulerHandler)
        RxJavaPlugins.setSingleSchedulerHandler(this::singleSchedulerHandler)
        RxJavaPlugins.setComputationSchedulerHandler(this::computationSchedulerHandler)
        RxJavaPlugins.setNewThreadSchedulerHandler(this::newThreadSchedulerHandler)
        // RxAndroid applies this init handler when it first creates its main-thread scheduler. It
        // must therefore be installed before AndroidSchedulers.mainThread is first used.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(this::mainThreadSchedulerHandler)
    }

    @VisibleForTesting
    fun setTestScheduler(scheduler: Scheduler) {
        contentIO = scheduler
        diskIO = scheduler
    }

    private fun ioSchedulerHandler(it: Scheduler) = io

    private fun singleSchedulerHandler(it: Scheduler) = singleThreadScheduler

    private fun computationSchedulerHandler(it: Scheduler) = computation

    private fun newThreadSchedulerHandler(it: Scheduler): Scheduler {
        Assert.fail("dont use this kind of schedulers")
        // If Assert.fail returns, the default new-thread scheduler is still used.
        return it
    }

    private fun mainThreadSchedulerHandler(it: Callable<Scheduler>) = asyncMainThreadScheduler
}
