/*
 * Records that a comment was seen; the ten constructor arguments become one map under "properties"
 * and are not kept as fields.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class CommentViewedEvent(
    contentId: String?,
    commentId: String?,
    isReply: Boolean,
    parentCommentId: String?,
    date: String?,
    state: String?,
    wasTranslated: String?,
    channelName: String?,
    tagName: String?,
    position: String?
) : InnerStatEvent() {

    /**
     * channelName and tagName go out as "channel" and "tag", and isReply is the only value that is
     * never null.
     */
    @SerializedName("properties")
    val properties: Map<String, Any?> = mapOf(
        "content_id" to contentId, "comment_id" to commentId, "is_reply" to isReply,
        "parent_comment_id" to parentCommentId, "date" to date, "state" to state,
        "was_translated" to wasTranslated, "channel" to channelName, "tag" to tagName, "position" to position
    )
}
