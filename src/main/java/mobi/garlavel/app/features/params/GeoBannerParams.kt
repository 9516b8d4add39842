package mobi.garlavel.app.features.params

import java.util.concurrent.TimeUnit
import org.json.simple.JSONArray
import org.json.simple.JSONValue

/**
 * Values are minutes, e.g. [1, 5] gives [60000, 300000]; any non-numeric entry returns
 * defaultFreqArray.
 */
val GeoBannerParams.freqArrayInMillis: List<Long>
    get() = (JSONValue.parse(freqRawArray) as JSONArray).map { TimeUnit.MINUTES.toMillis(it.toString().toLongOrNull() ?: return defaultFreqArray) }

val GeoBannerParams.disableTimeoutInMillis: Long
    get() = TimeUnit.MINUTES.toMillis(disableTimeout)
