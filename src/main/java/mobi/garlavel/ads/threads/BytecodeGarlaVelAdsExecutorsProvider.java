/*
 * Static entry points that hand out ads executors, each overload filling in a thread count of
 * DEFAULT_THREADS_NUMBER and the default thread factory where omitted and ending in one of the two
 * two-argument methods. Both of those delegate to one shared CustomGarlaVelAdsExecutorsProvider,
 * plain executors through getThreadPoolExecutorService with the default queue and rejection
 * handler, scheduled ones through getScheduledThreadPoolExecutorService with the default rejection
 * handler.
 */
package mobi.garlavel.ads.threads;

import co.milavia.bricks.DontObfuscate;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

@DontObfuscate
public class BytecodeGarlaVelAdsExecutorsProvider {
    /**
     * Single instance used by every call in this class; the other provider classes in this package
     * create their own.
     */
    private static final CustomGarlaVelAdsExecutorsProvider mProvider = new CustomGarlaVelAdsExecutorsProvider();
    /**
     * Used whenever a caller omits the count, so getAdsExecutorService() asks for a one-thread
     * executor.
     */
    private static final int DEFAULT_THREADS_NUMBER = 1;

    public static ExecutorService getAdsExecutorService() {
        return getAdsExecutorService(DEFAULT_THREADS_NUMBER, CustomGarlaVelAdsExecutorsProvider.getDefaultThreadFactory());
    }

    public static ScheduledExecutorService getAdsScheduledExecutorService() {
        return getAdsScheduledExecutorService(DEFAULT_THREADS_NUMBER, CustomGarlaVelAdsExecutorsProvider.getDefaultThreadFactory());
    }

    public static ExecutorService getAdsExecutorService(int threadsNumber) {
        return getAdsExecutorService(threadsNumber, CustomGarlaVelAdsExecutorsProvider.getDefaultThreadFactory());
    }

    public static ScheduledExecutorService getAdsScheduledExecutorService(int threadsNumber) {
        return getAdsScheduledExecutorService(threadsNumber, CustomGarlaVelAdsExecutorsProvider.getDefaultThreadFactory());
    }

    public static ExecutorService getAdsExecutorService(ThreadFactory threadFactory) {
        return getAdsExecutorService(DEFAULT_THREADS_NUMBER, threadFactory);
    }

    public static ScheduledExecutorService getAdsScheduledExecutorService(ThreadFactory threadFactory) {
        return getAdsScheduledExecutorService(DEFAULT_THREADS_NUMBER, threadFactory);
    }

    /**
     * Core and maximum pool size are both threadsNumber, so a call with 4 passes 4 for each, with
     * a keep-alive of 0 milliseconds; the default queue and rejection handler are looked up from
     * CustomGarlaVelAdsExecutorsProvider on each call.
     */
    public static ExecutorService getAdsExecutorService(int threadsNumber, ThreadFactory threadFactory) {
        return mProvider.getThreadPoolExecutorService(
                threadsNumber,
                threadsNumber,
                0L,
                TimeUnit.MILLISECONDS,
                CustomGarlaVelAdsExecutorsProvider.getDefaultBlockingQueue(),
                threadFactory,
                CustomGarlaVelAdsExecutorsProvider.getDefaultRejectedExecutionHandler());
    }

    /**
     * Scheduled pools take no queue, maximum size or keep-alive here; only the size, the thread
     * factory and the default rejection handler are passed on.
     */
    public static ScheduledExecutorService getAdsScheduledExecutorService(int threadsNumber, ThreadFactory threadFactory) {
        return mProvider.getScheduledThreadPoolExecutorService(
                threadsNumber,
                threadFactory,
                CustomGarlaVelAdsExecutorsProvider.getDefaultRejectedExecutionHandler());
    }

}
