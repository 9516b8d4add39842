package mobi.garlavel.analytics.flyer

import mobi.garlavel.analytics.flyer.data.AppOpenAttributionResponse
import mobi.garlavel.analytics.flyer.data.ConversionDataResponse

/**
 * Hears the answers of AppsFlyer's conversion data and app-open attribution requests.
 */
interface AppsFlyerProxyConversionListener {

    fun onConversionDataResponse(conversionDataResponse: ConversionDataResponse)

    fun onAppOpenAttributionResponse(appOpenAttributionResponse: AppOpenAttributionResponse)
}
