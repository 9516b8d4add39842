/*
 * Carries the colors and button label for a featured push's chat appearance, decoded by Gson from
 * the "chat_appearance" object in FeaturedPushData and made Parcelable so it can travel with the
 * notification params.
 */
package mobi.garlavel.notifications.handlers.featured

import android.os.Parcelable

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@DontObfuscate
@Parcelize
class FeaturedPushChatAppearanceData(
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("button_background_color")
    val buttonBackgroundColor: String,
    @SerializedName("button_text_color")
    val buttonTextColor: String,
    @SerializedName("button_text")
    val buttonText: String
) : Parcelable
