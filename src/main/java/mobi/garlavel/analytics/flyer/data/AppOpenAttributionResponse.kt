package mobi.garlavel.analytics.flyer.data

/**
 * The app-open attribution values AppsFlyer answered with, or its error, and how long it took.
 */
class AppOpenAttributionResponse(
    val isSuccessful: Boolean,
    val tookMs: Long,
    val values: Map<String, String>?,
    val errorMessage: String? = null
)
