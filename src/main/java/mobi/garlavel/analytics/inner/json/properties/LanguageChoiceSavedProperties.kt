/*
 * Gson payload that nests a User object under the JSON key user.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.ab.properties.User

data class LanguageChoiceSavedProperties(
    @SerializedName("user")
    val user: User
)
