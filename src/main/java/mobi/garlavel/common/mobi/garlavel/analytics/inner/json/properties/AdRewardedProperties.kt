/*
 * Wraps an Ad model so Gson serializes it under the ad key.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.models.Ad

data class AdRewardedProperties(
    @SerializedName("ad")
    val ad: Ad
)
