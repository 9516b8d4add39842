/*
 * Collects performance metrics through two groups of exporters. startCollect exports the frame
 * exporters once and then polls the system exporters on a one-second Rx interval. stopCollect
 * closes both groups and disposes that interval. The interval handle lives in collectDisposable,
 * which is set by startCollect and cleared by stopCollect.
 */
package mobi.garlavel.perftest.metrics.api

import android.content.Context
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import mobi.garlavel.perftest.metrics.impl.exporters.BatteryUsageExporter
import mobi.garlavel.perftest.metrics.impl.exporters.CpuUsageExporter
import mobi.garlavel.perftest.metrics.impl.exporters.FrameLossExporter
import mobi.garlavel.perftest.metrics.impl.exporters.MemoryUsageExporter
import mobi.garlavel.perftest.metrics.impl.exporters.NetworkUsageExporter
import mobi.garlavel.perftest.metrics.impl.exporters.RenderTimeExporter
import timber.log.Timber

/**
 * Class that can start and stop collect app metrics and provide it
 * to interested entities if need.
 */
@Suppress("TooManyFunctions")
class AppMetricUsageManager(context: Context, argumentStateListener: ArgumentStateListener) {

    /**
     * Frame exporters take their listeners from argumentStateListener. They are exported once per
     * startCollect, not on every tick.
     */
    private val frameExporters: List<AppMetricExporter> = listOf(
        FrameLossExporter(argumentStateListener.frameLossExporterStateListener, context),
        RenderTimeExporter(argumentStateListener.renderTimeExporterStateListener, context),
    )
    /**
     * System exporters are the ones sampled again on every interval tick through exportOnTick.
     */
    private val systemExporters: List<AppMetricExporter> = listOf(
        CpuUsageExporter(context),
        MemoryUsageExporter(context),
        BatteryUsageExporter(context),
        NetworkUsageExporter(context),
    )
    private var collectDisposable: Disposable? = null

    fun startCollect() {
        frameExporters.forEach(AppMetricExporter::export)
        // The initial delay is 0, so the first tick fires at once: system metrics are exported
        // immediately, then every 1 second.
        collectDisposable = Observable.interval(INITIAL_DELAY, INTERVAL_TIME_IN_SEC, TimeUnit.SECONDS)
            .subscribe(::exportOnTick, ::logError)
    }

    fun stopCollect() {
        systemExporters.forEach(AppMetricExporter::close)
        frameExporters.forEach(AppMetricExporter::close)

        // Disposing stops further ticks; nulling the field leaves no reference to the finished
        // subscription.
        collectDisposable.safeDispose()
        collectDisposable = null
    }

    /**
     * The tick count is ignored. Each tick calls export on every system exporter in list order.
     */
    private fun exportOnTick(time: Long) = systemExporters.forEach(AppMetricExporter::export)

    /**
     * The error is only logged. After onError the interval stream has ended, so no further ticks
     * export until startCollect runs again.
     */
    private fun logError(e: Throwable) = Timber.e(e)

    private companion object {
        const val INTERVAL_TIME_IN_SEC = 1L
        const val INITIAL_DELAY = 0L
    }
}
