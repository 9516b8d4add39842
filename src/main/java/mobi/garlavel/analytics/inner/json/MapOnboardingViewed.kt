/*
 * Holds a single feed_source property; the map stays null until setProperties is called, and each
 * call replaces it.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class MapOnboardingViewed : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    fun setProperties(feedSource: String?) {
        properties = mapOf("feed_source" to feedSource)
    }
}
