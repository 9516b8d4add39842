/*
 * Carries a FrameRateProperties payload, written by Gson under the "properties" key.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.FrameRateProperties

class FrameRateEvent(
    @SerializedName("properties")
    val properties: FrameRateProperties
) : InnerStatEvent()
