/*
 * Carries an AdScreenViewedProperties payload, which holds only an optional feed, under
 * "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.AdScreenViewedProperties

class DoubleNativeAdScreenViewedEvent(
    @SerializedName("properties")
    val properties: AdScreenViewedProperties
) : InnerStatEvent()
