package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName

/**
 * Answer of a link parse: the media found at once, or a task to poll.
 */
class ContentParseResult(
    @SerializedName("content_urls")
    val contentUrls: List<String>?,
    @SerializedName("task")
    val task: ContentParseTask?
)
