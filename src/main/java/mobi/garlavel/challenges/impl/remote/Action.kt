/*
 * Describes a challenge action read from JSON: its type, multiplier and progress state. Fields
 * absent from the JSON stay null. The class is Parcelable so it can travel in Android bundles.
 */
package mobi.garlavel.challenges.impl.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
    @SerializedName("type")
    val type: ActionType? = null,

    @SerializedName("multiplier")
    val multiplier: Int? = null,

    @SerializedName("state")
    val actionState: ActionState? = null
) : Parcelable
