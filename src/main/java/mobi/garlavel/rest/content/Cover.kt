/*
 * Cover image that serves gallery thumbnails from its thumb_url value: both thumbnail getters
 * return it and ignore the large flag, both sizes are null, and the placeholder color is 0.
 */
package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName
import mobi.garlavel.gallery.thumb.ThumbProvider

data class Cover(
        val url: String,
        @field:SerializedName("thumb_url")
        val thumbUrl: String?,
        val hash: String
) : ThumbProvider {
    override fun getThumbUrl(large: Boolean): String? = thumbUrl

    override fun getProportionalThumbSize(): Nothing? = null

    override fun getProportionalThumbUrl(): String? = thumbUrl

    override fun getContentSize(): Nothing? = null

    override fun getThumbPlaceholderColor(): Int = 0
}
