package mobi.garlavel.notifications.fullscreen.entity

import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The fullscreen part of a push context: its look and the texts of the bubble and banner looks.
 * Gson can leave any field null when the key is absent.
 */
@DontObfuscate
@Parcelize
class FullscreenNotificationContextData(
    @SerializedName("visual_type")
    val visualType: FullscreenNotificationVisualType?,
    @SerializedName("bubble_title_text")
    val bubbleTitleText: String?,
    @SerializedName("bubble_text")
    val bubbleText: String?,
    @SerializedName("bubble_ok_button_text")
    val bubbleOkButtonText: String?,
    @SerializedName("bubble_cancel_button_text")
    val bubbleCancelButtonText: String?,
    @SerializedName("collage_urls")
    val collageUrls: List<String>?
) : Parcelable {

    companion object {

        /**
         * A null context and a parse failure both return null.
         */
        fun fromJson(gson: Gson, dataContext: String?): FullscreenNotificationContextData? =
            if (dataContext != null) {
                try {
                    gson.fromJson(dataContext, FullscreenNotificationContextData::class.java)
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
    }
}
