/*
 * Outermost Gson envelope, mapping the response's "data" object to its content wrapper.
 */
package mobi.garlavel.challenges.impl.remote

import com.google.gson.annotations.SerializedName

data class VideosDataDto(
    @SerializedName("data")
    val data: VideosContentDto
)
