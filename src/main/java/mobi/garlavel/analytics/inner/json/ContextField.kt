/*
 * Bundles the app, device, geo and session sections into one context object, each under its own
 * JSON key; geo alone may be omitted.
 */
package mobi.garlavel.analytics.inner.json

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class ContextField(
    @SerializedName("app")
    val contextApp: ContextApp,
    @SerializedName("device")
    val contextDevice: ContextDevice,
    @SerializedName("geo")
    val geo: ContextGeo? = null,
    @SerializedName("session")
    val contextSession: ContextSession
)
