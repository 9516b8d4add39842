/*
 * Messenger-side user reference holding only a nullable id, serialized as "id".
 */
package mobi.garlavel.analytics.inner.messenger.properties

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id")
    val id: String?
)
