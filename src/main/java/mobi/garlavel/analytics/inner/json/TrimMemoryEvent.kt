/*
 * Carries a MemoryProperties payload, written by Gson under "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.MemoryProperties

class TrimMemoryEvent(
    @SerializedName("properties")
    val properties: MemoryProperties
) : InnerStatEvent()
