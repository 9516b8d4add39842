/*
 * Holds the "items" array, each entry parsed as a YourVideoDto.
 */
package mobi.garlavel.challenges.impl.remote

import com.google.gson.annotations.SerializedName

data class VideosDto(
    @SerializedName("items")
    val items: List<YourVideoDto>
)
