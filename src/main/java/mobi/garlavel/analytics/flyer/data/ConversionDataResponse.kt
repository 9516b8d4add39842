package mobi.garlavel.analytics.flyer.data

/**
 * The install conversion data AppsFlyer answered with, or its error, and how long it took.
 */
class ConversionDataResponse(
    val isSuccessful: Boolean,
    val tookMs: Long,
    val conversionData: Map<String, Any>?,
    val errorMessage: String? = null
)
