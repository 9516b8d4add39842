/*
 * Declares the native ad retry-time setting, which stores the retry delays as a JSON array string
 * and exposes them parsed as milliseconds.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting
import org.json.simple.JSONArray
import org.json.simple.JSONValue

open class NativeAdRetryTimeParams : GarlaVelTypedAppSetting(
    "android_native_ad_retry_time",
    true
) {
    private companion object {
        const val RETRY_TIME_ARRAY_MILLISECONDS_PARAM = "retry_time_array_milliseconds"
    }

    private val defaultRetryTimeMillisArray =
        listOf(
            1000L, 3000L, 5000L, 25000L, 1000L * 60L, 5L * 1000L * 60L
        )
    /**
     * The default is the list's toString, "[1000, 3000, 5000, 25000, 60000, 300000]", which also
     * parses as a JSON array.
     */
    private val retryTimeMillisRawArray by parameter(
        name = RETRY_TIME_ARRAY_MILLISECONDS_PARAM,
        defaultValue = defaultRetryTimeMillisArray.toString()
    )

    /**
     * Any non-numeric entry, or text that is not an array, returns the default list. An empty
     * array returns an empty list.
     */
    val retryTimeArrayInMillis: List<Long>
        get() = (JSONValue.parse(retryTimeMillisRawArray) as? JSONArray)
            ?.map { it.toString().toLongOrNull() ?: return defaultRetryTimeMillisArray }
            ?: defaultRetryTimeMillisArray
}
