package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * Users the current user can write to (contacts, or the ones a search found).
 */
@DontObfuscate
@Keep
data class ChatUsersResponse(
    @SerializedName("users")
    val users: List<ChatUser> = emptyList()
)
