/*
 * Routes each scheduled-executor request to a CustomGarlaVelAdsExecutorsProvider held privately by
 * this class, so it does not share that object with the sibling provider classes.
 */
package mobi.garlavel.ads.threads;

import co.milavia.bricks.DontObfuscate;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * Returns ScheduledThreadPoolExecutor instances. Each overload fills missing arguments with
 * defaults from CustomGarlaVelAdsExecutorsProvider and ends in the three-argument version.
 */
@DontObfuscate
public class BytecodeGarlaVelAdsScheduledThreadPoolExecutorConstructorProvider {
    private static final CustomGarlaVelAdsExecutorsProvider sCustomGarlaVelAdsExecutorsProvider = new CustomGarlaVelAdsExecutorsProvider();

    /**
     * With only a size, both the rejection handler and thread factory come from the defaults, e.g.
     * getExecutor(2) becomes getExecutor(2, defaultHandler, defaultFactory).
     */
    public static ScheduledThreadPoolExecutor getExecutor(int corePoolSize) {
        return getExecutor(corePoolSize, CustomGarlaVelAdsExecutorsProvider.getDefaultRejectedExecutionHandler(), CustomGarlaVelAdsExecutorsProvider.getDefaultThreadFactory());

    }

    public static ScheduledThreadPoolExecutor getExecutor(int corePoolSize, RejectedExecutionHandler handler) {
        return getExecutor(corePoolSize, handler, CustomGarlaVelAdsExecutorsProvider.getDefaultThreadFactory());

    }

    public static ScheduledThreadPoolExecutor getExecutor(int corePoolSize, ThreadFactory threadFactory) {
        return getExecutor(corePoolSize, CustomGarlaVelAdsExecutorsProvider.getDefaultRejectedExecutionHandler(), threadFactory);

    }


    /**
     * Parameter order here is handler then factory, but getScheduledThreadPoolExecutorService
     * takes factory then handler, so the arguments are swapped on the way through; keep that in
     * mind when editing either signature.
     */
    public static ScheduledThreadPoolExecutor getExecutor(int corePoolSize, RejectedExecutionHandler handler, ThreadFactory threadFactory) {
        return sCustomGarlaVelAdsExecutorsProvider.getScheduledThreadPoolExecutorService(
                corePoolSize,
                threadFactory,
                handler
        );
    }
}
