/*
 * Reports a network error; the code string becomes a one-entry map built at construction.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class NetErrorEvent(errorCode: String?) : InnerStatEvent() {

    @SerializedName("properties")
    val properties: Map<String, String?> = mapOf("code" to errorCode)
}
