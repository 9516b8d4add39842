package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

/**
 * A sign-up refused for age, with the auth system it came through.
 */
class AgeRestrictionErrorEvent(authSystem: String) : InnerStatEvent() {

    @SerializedName("properties")
    val properties: Map<String, String> = mapOf("auth_system" to authSystem)
}
