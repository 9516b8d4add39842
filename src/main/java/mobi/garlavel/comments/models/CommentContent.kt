/*
 * Describes a post attached to a comment as Gson reads it from JSON by the serialized names, and
 * can be written to a Parcel.
 */
package mobi.garlavel.comments.models

import co.`milavia`.bricks.DontObfuscate
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * A post attached to a comment: its id, type, media url and thumb, and its moderation state.
 */
@DontObfuscate
@Parcelize
data class CommentContent(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("thumb") val thumb: GarlaVel.Thumb? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("shot_status") val shotStatus: String? = null,
    @SerializedName("is_abused") val isAbused: Boolean = false
) : Parcelable {
    /**
     * True only for the exact state "deleted"; a null or any other state counts as not deleted.
     */
    val isDeleted: Boolean
        get() = state == "deleted"

    /**
     * Only the exact shot_status "approved" counts; a null or other status gives false.
     */
    val isContentApproved: Boolean
        get() = shotStatus == "approved"
}
