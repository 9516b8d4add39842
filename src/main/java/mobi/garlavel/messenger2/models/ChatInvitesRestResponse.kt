package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * The chats the current user is invited to, as the REST backend lists them.
 */
@DontObfuscate
@Keep
data class ChatInvitesRestResponse(
    @SerializedName("chats")
    val chats: List<Chat> = emptyList()
)
