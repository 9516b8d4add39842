package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * The chats of the current user.
 */
@DontObfuscate
@Keep
data class ChatListResponse(
    @SerializedName("chats")
    val chatList: List<Chat> = emptyList()
)
