package mobi.garlavel.inapp.nicks.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the nick colour change request.
 */
data class PatchColorBody(
    @SerializedName("color")
    val color: String
)
