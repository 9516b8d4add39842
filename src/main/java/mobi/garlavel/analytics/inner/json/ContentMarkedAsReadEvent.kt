/*
 * Holds a single content_id property; the map stays null until setProperties is called, and each
 * call replaces it.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class ContentMarkedAsReadEvent : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    fun setProperties(contentId: String?) {
        properties = mapOf("content_id" to contentId)
    }
}
