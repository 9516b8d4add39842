/*
 * Answer listing nick colours on sale; colors may be null.
 */
package mobi.garlavel.rest.inapps

import com.google.gson.annotations.SerializedName

class NickColorsResponse(
    @SerializedName("colors")
    val colors: List<NickColor>?
)
