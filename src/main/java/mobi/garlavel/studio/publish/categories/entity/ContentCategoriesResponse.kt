/*
 * The categories list as Gson reads it from a response, with an empty list as the constructor
 * default.
 */
package mobi.garlavel.studio.publish.categories.entity

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class ContentCategoriesResponse(
    @SerializedName("categories") val categories: List<ContentCategory> = emptyList()
)
