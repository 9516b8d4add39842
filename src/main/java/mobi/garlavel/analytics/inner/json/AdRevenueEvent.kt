/*
 * Carries AdRevenueProperties as an inner analytics event; Gson writes them under "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.AdRevenueProperties

class AdRevenueEvent(
    @SerializedName("properties")
    val properties: AdRevenueProperties
) : InnerStatEvent()
