/*
 * Wraps the "content" object that holds the list of video items.
 */
package mobi.garlavel.challenges.impl.remote

import com.google.gson.annotations.SerializedName

data class VideosContentDto(
    @SerializedName("content")
    val content: VideosDto
)
