package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * The outcome of sharing a message to several chats and users: the ones it could not be sent to,
 * chat names and user ids mapped to the reason.
 */
@DontObfuscate
@Keep
data class ChatShareResponse(
    @SerializedName("error_chats")
    val errorChats: Map<String, String> = emptyMap(),
    @SerializedName("error_users")
    val errorUsers: Map<String, String> = emptyMap()
)
