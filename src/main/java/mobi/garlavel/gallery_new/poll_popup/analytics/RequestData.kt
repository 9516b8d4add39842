package mobi.garlavel.gallery_new.poll_popup.analytics

import com.google.gson.annotations.SerializedName

/**
 * Whether the poll was opened from the popup's options.
 */
data class RequestData(
    @SerializedName("is_in_popup_options")
    val isInPopupOptions: Boolean
)
