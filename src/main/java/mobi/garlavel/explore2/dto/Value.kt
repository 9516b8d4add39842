package mobi.garlavel.explore2.dto

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The elements of a compilation. [context] is the list of elements with its paging, of the
 * list class that [type] names (see ValueDeserializer).
 */
@JsonAdapter(ValueDeserializer::class)
data class Value<T, L>(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String?,
    @SerializedName("share_url") val shareUrl: String?,
    @SerializedName("tab_id") val tabId: Int,
    @SerializedName("context") val context: L?
)
