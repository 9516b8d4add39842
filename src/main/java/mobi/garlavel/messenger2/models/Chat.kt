package mobi.garlavel.messenger2.models

import android.os.Parcelable
import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A chat as the chat server sends it. type is a ChatType value; user is the other member of a
 * direct chat; role is the current user's role (see ChatUser); joinState 2 means joined.
 * mutedUntil is a time in ms, 0 when not muted. inviter is who invited the user to the chat.
 */
@DontObfuscate
@Keep
@Parcelize
data class Chat(
    @SerializedName("name")
    val name: String,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("cover")
    var cover: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("title_color")
    val titleColor: String? = null,
    @SerializedName("user")
    val user: ChatUser? = null,
    @SerializedName("role")
    val role: Int = 0,
    @SerializedName("join_state")
    var joinState: Int = 0,
    @SerializedName("members_total")
    var totalMembersCount: Int = 0,
    @SerializedName("operators_count")
    var operatorsCount: Int = 0,
    @SerializedName("unreads_count")
    var unreadsCount: Int = 0,
    @SerializedName("muted_until")
    var mutedUntil: Long? = 0L,
    @SerializedName("frozen")
    var isFrozen: Boolean = false,
    @SerializedName("last_msg")
    var lastMessage: ChatMessage? = null,
    @SerializedName("inviter")
    val inviter: ChatUser? = null
) : Parcelable
