/*
 * Carries a StorageProperties payload, written by Gson under the "properties" key.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.StorageProperties

class StorageLogEvent(
    @SerializedName("properties")
    val properties: StorageProperties
) : InnerStatEvent()
