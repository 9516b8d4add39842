/*
 * Reports AppsFlyer proxy outcomes to the app's analytics. Only the SDK start result is logged, as
 * one "Appsflyer_Tracking" event whose "result" is "true" or "false". The four conversion and
 * attribution callbacks log nothing.
 */
package mobi.garlavel.analytics.flyer.analytics

import javax.inject.Inject
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.answers.Event
import mobi.garlavel.analytics.flyer.data.AppsFlyerRequestError

class AppsFlyerProxyAnalyticsImpl @Inject constructor() : AppsFlyerProxyAnalytics {

    private fun logTrackingResult(isSuccess: Boolean) {
        val event = Event("Appsflyer_Tracking")
        event.params.putString("result", isSuccess.toString())
        AnalyticsWrapper.log(event)
    }

    override fun successfullyLaunchedAppsFlyer() {
        logTrackingResult(true)
    }

    /**
     * The error is not added to the event, so known codes and unrecognised (null) codes both log
     * only "false".
     */
    override fun failedToLaunchAppsFlyer(error: AppsFlyerRequestError?) {
        logTrackingResult(false)
    }

    override fun appOpenAttributionReceived() {
    }

    override fun conversionDataReceived() {
    }

    override fun attributionFailed() {
    }

    override fun failedToReceiveConversionData() {
    }
}
