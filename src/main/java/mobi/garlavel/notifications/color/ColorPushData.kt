package mobi.garlavel.notifications.color

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The colours a push asks for ("#RRGGBB" or "#AARRGGBB"), sent as JSON under "colors".
 */
@DontObfuscate
data class ColorPushData(
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("background_color")
    val backgroundColor: String?
) {
    companion object {

        /**
         * A missing key and a parse failure both return null.
         */
        fun fromData(gson: Gson, data: Map<String, String?>): ColorPushData? {
            val json = data["colors"] ?: return null
            return try {
                gson.fromJson(json, ColorPushData::class.java)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
