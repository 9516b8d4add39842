/*
 * Pairs a required StartProperty under "start" with a nullable viewer type string under
 * "viewer_type".
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.time.StartProperty

data class SplashScreenLeftProperties(
    @SerializedName("start")
    val start: StartProperty,
    @SerializedName("viewer_type")
    val viewerType: String?
)
