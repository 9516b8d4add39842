/*
 * Defines the analytics event for saved language choices. Its factory wraps the language codes in
 * a User whose other five constructor arguments are null.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.ab.properties.User
import mobi.garlavel.analytics.inner.json.properties.LanguageChoiceSavedProperties

class LanguageChoiceSavedEvent(
        @SerializedName(value = "properties")
        val properties: LanguageChoiceSavedProperties) : InnerStatEvent() {
    companion object {
        @JvmStatic
        fun of(languageCodes: List<String>): LanguageChoiceSavedEvent =
                LanguageChoiceSavedEvent(LanguageChoiceSavedProperties(User(null, null, null, null, null, languageCodes)))
    }
}
