/*
 * Wraps getThreadPoolExecutorService of a privately held CustomGarlaVelAdsExecutorsProvider so
 * callers choose pool sizes, keep-alive and queue themselves, unlike
 * BytecodeGarlaVelAdsExecutorsProvider, which sets core equal to maximum and uses the default
 * queue.
 */
package mobi.garlavel.ads.threads;

import co.milavia.bricks.DontObfuscate;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Returns ThreadPoolExecutor instances. Each overload lacking a thread factory or rejection
 * handler takes the default from CustomGarlaVelAdsExecutorsProvider and forwards to the
 * seven-argument version.
 */
@DontObfuscate
public class BytecodeGarlaVelAdsThreadPoolExecutorConstructorProvider {
    private static final CustomGarlaVelAdsExecutorsProvider sCustomGarlaVelAdsExecutorsProvider = new CustomGarlaVelAdsExecutorsProvider();

    /**
     * Passes every argument through unchanged; returning the result as ThreadPoolExecutor means
     * the provider method must be declared to return that type or a subtype.
     */
    public static ThreadPoolExecutor getExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        return sCustomGarlaVelAdsExecutorsProvider.getThreadPoolExecutorService(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    /**
     * Handler given, factory defaulted; the default factory is inserted before the handler to
     * match the seven-argument order.
     */
    public static ThreadPoolExecutor getExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        return getExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, CustomGarlaVelAdsExecutorsProvider.getDefaultThreadFactory(), handler);
    }

    /**
     * Both defaults applied, e.g. getExecutor(2, 8, 30, SECONDS, queue) forwards as getExecutor(2,
     * 8, 30, SECONDS, queue, defaultFactory, defaultHandler).
     */
    public static ThreadPoolExecutor getExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        return getExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, CustomGarlaVelAdsExecutorsProvider.getDefaultThreadFactory(), CustomGarlaVelAdsExecutorsProvider.getDefaultRejectedExecutionHandler());
    }

    /**
     * Factory given, handler defaulted from CustomGarlaVelAdsExecutorsProvider.
     */
    public static ThreadPoolExecutor getExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        return getExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, CustomGarlaVelAdsExecutorsProvider.getDefaultRejectedExecutionHandler());
    }
}
