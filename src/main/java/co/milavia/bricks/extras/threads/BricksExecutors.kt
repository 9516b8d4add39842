/*
 * Creates the process's shared executors once, when the object is first used. Most are fixed-size
 * ThreadPoolExecutors on an unbounded queue: surplus tasks wait instead of being rejected, and
 * idle threads exit after 30 seconds.
 */
package co.`milavia`.bricks.extras.threads

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The app's shared thread pools; idle threads time out, so unused pools cost nothing. */
object BricksExecutors {

    /**
     * Raised to at least 2 for the computation pool, so a one-core device still gets two threads.
     */
    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

    /** CPU-bound work: one thread per core. */
    @JvmField
    val COMPUTATION_THREAD_POOL_EXECUTOR: ExecutorService = pool("computation", CPU_COUNT.coerceAtLeast(2))

    /** Network calls: many threads, they mostly wait. */
    @JvmField
    val NETWORK_THREAD_POOL_EXECUTOR: ExecutorService = pool("network", 16)

    /** Disk reads and writes. */
    @JvmField
    val DISK_THREAD_POOL_EXECUTOR: ExecutorService = pool("disk", 4)

    /** Content (media) loading and saving. */
    @JvmField
    val CONTENT_THREAD_POOL_EXECUTOR: ThreadPoolExecutor = pool(4, namedFactory("content"))

    @JvmField
    val GLIDE_NETWORK_THREAD_POOL_EXECUTOR: ExecutorService =
            pool(4, GlideThreadFactory("glide-network"))

    /**
     * One thread, so its tasks run one at a time in submission order.
     */
    @JvmField
    val GLIDE_DISK_THREAD_POOL_EXECUTOR: ExecutorService =
            pool(1, GlideThreadFactory("glide-disk"))

    @JvmField
    val SCHEDULED_EXECUTOR_SERVICE: ScheduledExecutorService =
            Executors.newScheduledThreadPool(1, namedFactory("scheduled"))

    private fun pool(name: String, size: Int): ExecutorService = pool(size, namedFactory(name))

    /**
     * With core equal to max and an unbounded queue, the pool never exceeds size threads.
     */
    private fun pool(size: Int, factory: ThreadFactory): ThreadPoolExecutor =
            ThreadPoolExecutor(size, size, 30L, TimeUnit.SECONDS, LinkedBlockingQueue(), factory).apply {
                allowCoreThreadTimeOut(true)
            }

    private fun namedFactory(name: String): ThreadFactory {
        val count = AtomicInteger(1)
        // Names go bricks-disk #1, #2 and so on; each factory has its own counter.
        return ThreadFactory { runnable -> Thread(runnable, "bricks-$name #${count.getAndIncrement()}") }
    }
}
