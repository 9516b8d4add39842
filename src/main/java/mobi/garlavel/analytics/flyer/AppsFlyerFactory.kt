package mobi.garlavel.analytics.flyer

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

/**
 * Builds the configured AppsFlyer SDK instance.
 */
interface AppsFlyerFactory {

    fun createAppsFlyer(appsFlyerConversionListener: AppsFlyerConversionListener): AppsFlyerLib
}
