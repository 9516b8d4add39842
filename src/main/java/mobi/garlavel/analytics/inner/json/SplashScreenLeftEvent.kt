/*
 * Carries a SplashScreenLeftProperties payload, written by Gson under the "properties" key.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.SplashScreenLeftProperties

class SplashScreenLeftEvent(
    @SerializedName("properties")
    val properties: SplashScreenLeftProperties
) : InnerStatEvent()
