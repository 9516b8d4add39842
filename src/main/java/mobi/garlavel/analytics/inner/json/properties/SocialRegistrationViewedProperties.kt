/*
 * Wraps the User from the ab properties package, not the messenger one, under "user".
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.ab.properties.User

data class SocialRegistrationViewedProperties(
    @SerializedName("user")
    val user: User
)
