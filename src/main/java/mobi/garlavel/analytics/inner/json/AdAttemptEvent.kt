/*
 * Carries AdAttemptProperties as an inner analytics event; Gson writes them under "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.AdAttemptProperties

class AdAttemptEvent(
    @SerializedName("properties")
    val properties: AdAttemptProperties
) : InnerStatEvent()
