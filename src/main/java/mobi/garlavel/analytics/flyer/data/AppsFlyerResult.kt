package mobi.garlavel.analytics.flyer.data

/**
 * How handing the conversion data to the app's server ended.
 */
sealed class AppsFlyerResult {

    class DataIsSentToAppServer(
        val conversionAttrs: AppsFlyerConversionAttrs,
        val tookMsToReceiveConversionData: Long
    ) : AppsFlyerResult()

    class FailedToSendDataToAppServer(
        val tookMsToReceiveConversionData: Long
    ) : AppsFlyerResult()
}
