/*
 * Carries ContextProperties, a user plus a custom email block, under "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.ContextProperties

class PasswordResetEvent(
    @SerializedName("properties")
    val properties: ContextProperties
) : InnerStatEvent()
