/*
 * Holds the tapped User as the one "user" entry; the map stays null until setProperties is called.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.messenger.properties.User

class MapUserTapped : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    fun setProperties(user: User) {
        properties = mapOf("user" to user)
    }
}
