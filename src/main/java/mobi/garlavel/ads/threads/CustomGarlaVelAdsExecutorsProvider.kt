/*
 * Creates thread pools whose sizes and core-thread timeouts are adjusted by TrimThreadsParams2,
 * and records the id of every thread those pools create. Each factory method reads the params,
 * clamps the requested thread counts, wraps the caller's ThreadFactory in TrackingThreadFactory
 * and then applies the timeout. The tracked ids live in one companion-level map shared by all
 * instances. The map is written on thread creation and pruned through getTrimmedIds, and every
 * access is synchronized on it.
 */
package mobi.garlavel.ads.threads

import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import mobi.garlavel.app.features.params.TrimThreadsParams2
import mobi.garlavel.di.Injector
import timber.log.Timber

class CustomGarlaVelAdsExecutorsProvider {

    companion object {
        private val trackedThreadIds = HashMap<Long, Unit>()

        /**
         * Prunes and copies under the lock. With tracked ids {1, 2, 3} and allIds [2, 3, 4], id 1
         * is removed and a copy holding {2, 3} is returned; 4 is not added.
         */
        fun getTrimmedIds(allIds: Collection<Long>): Map<Long, Unit> {
            synchronized(trackedThreadIds) {
                trackedThreadIds.keys.removeAll { it !in allIds }
                return HashMap(trackedThreadIds)
            }
        }

        @JvmStatic
        fun getDefaultThreadFactory(): ThreadFactory {
            return Executors.defaultThreadFactory()
        }

        @JvmStatic
        fun getDefaultRejectedExecutionHandler(): ThreadPoolExecutor.AbortPolicy {
            return ThreadPoolExecutor.AbortPolicy()
        }

        @JvmStatic
        fun getDefaultBlockingQueue(): BlockingQueue<Runnable> {
            return LinkedBlockingQueue()
        }
    }

    /**
     * Leaves nThreads as is unless maxSizeAllowed. Scheduled pools scale by the multiplier with a
     * floor of one: 4 × 0.5 gives 2, and 4 × 0.1 gives max(1.0, 0.4), which becomes 1. Other pools
     * are capped, so min(8, 3) gives 3.
     */
    private fun clampThreadCount(
        params: TrimThreadsParams2,
        nThreads: Int,
        isScheduledExecutorService: Boolean
    ): Int {
        var poolCapacity = nThreads
        if (params.maxSizeAllowed) {
            if (isScheduledExecutorService) {
                poolCapacity = max(
                    1.0,
                    nThreads * params.scheduledThreadPoolSizeMultiplier
                ).toInt()
            } else {
                poolCapacity = min(
                    nThreads,
                    params.threadPoolMaxSize.toInt()
                )
            }
        }
        return poolCapacity
    }

    private fun applyThreadTimeout(executor: ThreadPoolExecutor, params: TrimThreadsParams2) {
        // setKeepAliveTime runs first because allowCoreThreadTimeOut(true) throws
        // IllegalArgumentException unless the keep-alive time is positive. Executors that already
        // allow timeouts are left alone.
        if (params.timeoutAllowed && !executor.allowsCoreThreadTimeOut()) {
            executor.setKeepAliveTime(params.timeoutSec, TimeUnit.SECONDS)
            executor.allowCoreThreadTimeOut(true)
        }
    }

    fun getScheduledThreadPoolExecutorService(
        corePoolSize: Int,
        threadFactory: ThreadFactory,
        handler: RejectedExecutionHandler
    ): ScheduledThreadPoolExecutor {
        // A new lazy is built and read at once on every call, so the params are looked up for each
        // executor.
        val trimParams = getTrimParamsLazy().value
        val poolSize = clampThreadCount(trimParams, corePoolSize, true)

        val executor = ScheduledThreadPoolExecutor(
            poolSize,
            TrackingThreadFactory(threadFactory),
            handler
        )

        applyThreadTimeout(executor, trimParams)

        return executor
    }

    fun getThreadPoolExecutorService(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit,
        desiredQueue: BlockingQueue<Runnable>,
        threadFactory: ThreadFactory,
        handler: RejectedExecutionHandler
    ): ThreadPoolExecutor {
        // A SynchronousQueue is replaced with the default queue
        val workingQueue = if (desiredQueue is SynchronousQueue) {
            // With an unbounded queue, tasks wait once the core threads are busy, so the pool
            // stays at poolCoreSize.
            getDefaultBlockingQueue()
        } else {
            desiredQueue
        }
        val trimParams = getTrimParamsLazy().value
        val poolMaxSize = clampThreadCount(trimParams, maximumPoolSize, false)
        // Both counts pass the same min cap, so a core size not above the max stays not above it,
        // which ThreadPoolExecutor requires.
        val poolCoreSize = clampThreadCount(trimParams, corePoolSize, false)

        val executor = ThreadPoolExecutor(
            poolCoreSize,
            poolMaxSize,
            keepAliveTime,
            unit,
            workingQueue,
            TrackingThreadFactory(threadFactory),
            handler
        )

        applyThreadTimeout(executor, trimParams)

        return executor
    }

    private fun getTrimParamsLazy() = lazy {
        if (Injector.isInited()) {
            Injector.getAppComponent().appFeaturesHelper.trimThreadsAnalyticsParams2
        } else {
            // Without DI, the error is logged and default params are used instead.
            Timber.e(IllegalStateException("DI not initialized yet"))
            TrimThreadsParams2()
        }
    }

    /**
     * Registers each created thread's id in trackedThreadIds and returns the delegate's thread
     * unchanged.
     */
    private class TrackingThreadFactory(private val delegateFactory: ThreadFactory) : ThreadFactory {
        override fun newThread(runnable: Runnable?): Thread {
            val thread = delegateFactory.newThread(runnable)
            synchronized(trackedThreadIds) {
                trackedThreadIds[thread.id] = Unit
            }
            return thread
        }
    }
}
