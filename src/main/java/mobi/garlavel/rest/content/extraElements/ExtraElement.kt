package mobi.garlavel.rest.content.extraElements

import com.google.gson.annotations.SerializedName

import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.rest.content.Comment

/**
 * An element the feed can show between content items (a promo, a compilation, trending
 * comments…): its type, its place among the others, and the data some types carry.
 */
data class ExtraElement(
    @SerializedName("type")
    @ExtraElementType
    val type: String,
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("chats_v2")
    val chatsV2: List<Chat>? = null,
    @SerializedName("comments")
    val comments: List<Comment>? = null
) {
    /**
     * Marks a String that holds an element type, as the server names it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ExtraElementType
}
