/*
 * Declares the geo banner frequency setting, whose parameters are in minutes, and derives their
 * millisecond values through extension properties.
 */
package mobi.garlavel.app.features.params

import java.util.concurrent.TimeUnit
import org.json.simple.JSONArray
import org.json.simple.JSONValue
import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class GeoBannerParams : GarlaVelTypedAppSetting(FeatureName.GEO_BANNER_FREQ) {
    /**
     * Already in milliseconds: used as is when freqRawArray (minutes) holds a non-numeric entry.
     */
    val defaultFreqArray: List<Long> = listOf(TimeUnit.DAYS.toMillis(1))
    val freqRawArray by parameter(name = "freq_array", defaultValue = "[1440]")
    val disableTimeout by parameter(name = "disable_timeout", defaultValue = 10080L)
}

/**
 * Parses the JSON text and converts each entry from minutes, so the default "[1440]" gives
 * 86,400,000 ms. Text that does not parse to an array, an empty array, or any non-numeric entry
 * yields defaultFreqArray.
 */
val GeoBannerParams.freqArrayInMillis: List<Long>
    get() = (JSONValue.parse(freqRawArray) as? JSONArray)?.takeIf { it.isNotEmpty() }?.map { TimeUnit.MINUTES.toMillis(it.toString().toLongOrNull() ?: return defaultFreqArray) } ?: defaultFreqArray

/**
 * The default 10080 minutes becomes 604,800,000 ms.
 */
val GeoBannerParams.disableTimeoutInMillis: Long
    get() = TimeUnit.MINUTES.toMillis(disableTimeout)
