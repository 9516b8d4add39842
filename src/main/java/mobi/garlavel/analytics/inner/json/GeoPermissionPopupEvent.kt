/*
 * Defines an analytics event that serializes its payload under properties, popup and type, where
 * the type defaults to "banner". It inherits the shared event fields from InnerStatEvent.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class GeoPermissionPopupEvent(
        @SerializedName(value = "properties")
        val geoPermissionPopupEventProperties: GeoPermissionPopupEventProperties = GeoPermissionPopupEventProperties()
) : InnerStatEvent() {

    class GeoPermissionPopupEventProperties @JvmOverloads constructor(
            @SerializedName(value = "popup")
            val popup: Popup = Popup())

    class Popup @JvmOverloads constructor(
            @SerializedName(value = "type")
            val type: String = "banner")

}
