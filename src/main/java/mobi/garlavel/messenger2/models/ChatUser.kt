package mobi.garlavel.messenger2.models

import android.os.Parcelable
import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A member of a chat as the chat server sends it. role: 0 member, 1 operator, 2 admin.
 * lastSeen is 0 while the user is online.
 */
@DontObfuscate
@Keep
@Parcelize
data class ChatUser(
    @SerializedName("id")
    val id: String,
    @SerializedName("nick")
    val nick: String,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("nick_color")
    val nickColor: String? = null,
    @SerializedName("last_seen_at")
    var lastSeen: Long = 0L,
    @SerializedName("role")
    val role: Int = 0,
    @SerializedName("is_verified")
    val isVerified: Boolean = false
) : Parcelable
