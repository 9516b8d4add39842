package mobi.garlavel.analytics.flyer.analytics

import mobi.garlavel.analytics.flyer.data.AppsFlyerRequestError

/**
 * How the AppsFlyer SDK's launch and its attribution requests went.
 */
interface AppsFlyerProxyAnalytics {

    fun successfullyLaunchedAppsFlyer()

    fun failedToLaunchAppsFlyer(error: AppsFlyerRequestError?)

    fun appOpenAttributionReceived()

    fun conversionDataReceived()

    fun attributionFailed()

    fun failedToReceiveConversionData()
}
