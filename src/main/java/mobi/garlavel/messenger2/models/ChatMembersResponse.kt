package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * A page of the members of a chat; [next] is the cursor of the next page, null after the last.
 */
@DontObfuscate
@Keep
data class ChatMembersResponse(
    @SerializedName("members")
    val members: List<ChatUser> = emptyList(),
    @SerializedName("next")
    val next: String? = null
) {
    fun hasMore(): Boolean = !next.isNullOrEmpty()
}
