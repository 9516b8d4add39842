/*
 * Stamps log events with device context and hands them to an AnalyticsSender, along with a maximum
 * event count and a dispatch interval taken from remote log-stats parameters. The sender forwards
 * events to a job runner through LogsEventsSender. It starts with collect and send permissions.
 * Enrichment with the installation's secure id hash is granted only by onAcceptedInstallation, and
 * updateFeatures switches collect and send on the log-stats enabled flag. Collaborators are
 * injected lazily and resolved on first use.
 */
package mobi.garlavel.analytics.logs

import android.content.Context
import androidx.lifecycle.Lifecycle
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import com.miteza.util.WebViewUtils
import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.analytics.AnalyticsSender
import mobi.garlavel.analytics.logs.events.LogEvent
import mobi.garlavel.app.AppOpenStateController
import mobi.garlavel.app.WebViewConfigurator
import mobi.garlavel.app.installation.InstallationRepository
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.util.DateUtils
import mobi.garlavel.util.getBatteryLevel

@Singleton
class LogsManager @Inject constructor(@Named("application") processLifecycle: Lifecycle,
                                      installationRepository: InstallationRepository,
                                      logsEventsSender: LogsEventsSender,
                                      private val context: Context,
                                      private val lazyConnectivityMonitor: Lazy<ConnectivityMonitor>,
                                      private val lazyWebViewConfigurator: Lazy<WebViewConfigurator>,
                                      private val lazyAppFeaturesHelper: Lazy<GarlaVelAppFeaturesHelper>,
                                      private val appOpenStateController: AppOpenStateController) {

    /**
     * Read from the installation repository on first enrichment and then kept for the life of this
     * singleton.
     */
    private val secureIdHashLazy = lazy {
        return@lazy installationRepository.secureIdInstHash
    }

    /**
     * The event's own flag decides whether enrichment is needed; the AppOpenStateController
     * argument is ignored and only the id hash is added.
     */
    private val enricher = object : AnalyticsSender.Enricher<LogEvent> {
        override fun isEnriched(event: LogEvent): Boolean {
            return event.isEnriched()
        }

        override fun performEnrich(event: LogEvent, appOpenStateController: AppOpenStateController) {
            event.enrich(getSecureIdHash())
        }
    }

    private val analyticsSender = AnalyticsSender(
        processLifecycle,
        logsEventsSender,
        enricher,
        "LogsManager",
        appOpenStateController
    ).apply {
        // Collect and send are granted at startup without waiting for updateFeatures, while ENRICH
        // is added only by onAcceptedInstallation.
        addPermission(AnalyticsSender.Permission.COLLECT, AnalyticsSender.Permission.SEND)
    }

    private fun dispatchEvent(logEvent: LogEvent, withDelay: Boolean, immediately: Boolean, async: Boolean) {
        val logStatsParams = getAppFeaturesHelper().logStatsParams
        // dispatchInterval is in seconds and is converted to milliseconds, so 30 becomes 30000;
        // the parameters are read again on every dispatch, so changes apply to the next event.
        val sendEventsSettings = AnalyticsSender.SendEventsSettings(logStatsParams.maxEvents.toInt(),
            TimeUnit.SECONDS.toMillis(logStatsParams.dispatchInterval), withDelay, async)
        analyticsSender.sendEvent(logEvent, immediately, sendEventsSettings)
    }

    fun collectEvent(event: LogEvent, withDelay: Boolean, immediately: Boolean, async: Boolean) {
        // One clock reading feeds both the epoch seconds and the timezone so the two agree; 5500
        // ms gives time 5.
        val currentTimeMillis = System.currentTimeMillis()
        val time = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis)
        val timeZone = DateUtils.getTimezone(currentTimeMillis)
        val batteryLevel = context.getBatteryLevel().toFloat()
        val connection = getConnectivityMonitor().networkName
        // Versions are queried only while WebView is enabled and are otherwise sent as null; the
        // flag is read separately for each version.
        val webViewVersion = if (getWebViewConfigurator().isWebViewEnabled) {
            WebViewUtils.getWebViewVersion(context)
        } else {
            null
        }
        val chromeVersion = if (getWebViewConfigurator().isWebViewEnabled) {
            WebViewUtils.getChromeVersion(context)
        } else {
            null
        }
        // The event is filled in place, so the same instance carries these fields into the sender.
        event.setEvent(time, timeZone, batteryLevel, connection, webViewVersion, chromeVersion)
        dispatchEvent(event, withDelay, immediately, async)
    }

    fun onAcceptedInstallation() {
        analyticsSender.addPermission(AnalyticsSender.Permission.ENRICH)
    }

    /**
     * Grants or revokes COLLECT and SEND together according to the enabled flag and leaves ENRICH
     * as it is.
     */
    fun updateFeatures() {
        if (getAppFeaturesHelper().logStatsParams.isEnabled) {
            analyticsSender.addPermission(AnalyticsSender.Permission.COLLECT, AnalyticsSender.Permission.SEND)
        } else {
            analyticsSender.removePermission(AnalyticsSender.Permission.COLLECT, AnalyticsSender.Permission.SEND)
        }
    }

    /**
     * Bridges AnalyticsSender to the job runner, passing the event list and the delay and async
     * flags on unchanged.
     */
    class LogsEventsSender @Inject constructor(private val jobRunnerProxy: JobRunnerProxy) :
        AnalyticsSender.EventsSender<LogEvent> {

        override fun runSendJob(events: List<LogEvent>, withDelay: Boolean, async: Boolean) {
            jobRunnerProxy.jobRunner
                .sendStatsData(events, withDelay, async)
        }
    }

    private fun getAppFeaturesHelper(): GarlaVelAppFeaturesHelper = lazyAppFeaturesHelper.get()

    private fun getConnectivityMonitor(): ConnectivityMonitor = lazyConnectivityMonitor.get()

    private fun getWebViewConfigurator(): WebViewConfigurator = lazyWebViewConfigurator.get()

    private fun getSecureIdHash(): String = secureIdHashLazy.value
}
