package mobi.garlavel.rest.content.extraElements

import com.google.gson.annotations.SerializedName

/**
 * Answer of the extra elements request.
 */
class ExtraElements(
    @SerializedName("elements")
    val elements: List<ExtraElement> = emptyList()
)
