/*
 * Groups an AdRevenue record with an optional feed and the active experiments.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.models.AdRevenue
import mobi.garlavel.analytics.inner.json.models.Experiments
import mobi.garlavel.analytics.inner.json.models.Feed

/**
 * ad and experiments are required; only feed can be null.
 */
data class AdRevenueProperties(
    @SerializedName("feed")
    val feed: Feed?,
    @SerializedName("ad")
    val ad: AdRevenue,
    @SerializedName("experiments")
    val experiments: Experiments
)
