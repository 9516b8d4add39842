/*
 * Carries AdRewardedProperties, imported from the common package, as an inner analytics event
 * under "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.common.mobi.garlavel.analytics.inner.json.properties.AdRewardedProperties

class AdRewardedEvent(
    @SerializedName("properties")
    val properties: AdRewardedProperties
) : InnerStatEvent()
