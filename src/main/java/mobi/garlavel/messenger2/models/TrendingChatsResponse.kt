package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * The trending open chats (GET for the trend channels of the new chats).
 */
@DontObfuscate
@Keep
data class TrendingChatsResponse(
    @SerializedName("chats")
    val chats: List<Chat> = emptyList()
)
