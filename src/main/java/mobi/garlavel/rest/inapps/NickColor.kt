package mobi.garlavel.rest.inapps

import com.google.gson.annotations.SerializedName

/**
 * A nick colour on sale, as a hex string ("#RRGGBB").
 */
class NickColor(
    @SerializedName("color")
    val color: String
)
