/*
 * Pairs a required User with custom properties.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.messenger.properties.User

/**
 * Both parts are required; the email inside custom may be null.
 */
data class ContextProperties(
    @SerializedName("user")
    val user: User,
    @SerializedName("custom")
    val custom: CustomProperties
)
