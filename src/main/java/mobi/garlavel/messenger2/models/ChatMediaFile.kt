package mobi.garlavel.messenger2.models

import android.os.Parcelable
import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A file attached to a chat message: its url, its ChatMediaFileType and a thumbnail.
 */
@DontObfuscate
@Keep
@Parcelize
data class ChatMediaFile(
    @SerializedName("url")
    val url: String,
    @SerializedName("type")
    @ChatMediaFileType
    val type: String,
    @SerializedName("thumb")
    val thumb: String? = null,
    @SerializedName("thumb_width")
    val thumbWidth: Int = 0,
    @SerializedName("thumb_height")
    val thumbHeight: Int = 0
) : Parcelable
