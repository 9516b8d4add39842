package mobi.garlavel.messenger2.models

import android.os.Parcelable
import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One changed field of a group chat ("title", "description", "cover") told by a service message.
 */
@DontObfuscate
@Keep
@Parcelize
data class ServiceMessageChange(
    @SerializedName("key")
    val key: String
) : Parcelable
