package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName

/**
 * A server-side parse of an outside link: its state ("pending", "success", …), how often to ask,
 * and on success the media found.
 */
class ContentParseTask(
    @SerializedName("id")
    val id: String,
    @SerializedName("state")
    val state: String?,
    @SerializedName("retry_after")
    val retrySec: Int?,
    @SerializedName("error_description")
    val errorDescription: String?,
    @SerializedName("result")
    val result: Result?
) {
    class Result(
        @SerializedName("content_urls")
        val contentUrls: List<String>?
    )
}
