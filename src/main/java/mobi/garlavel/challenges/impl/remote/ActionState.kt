/*
 * Holds an action's progress as a current value and a limit; either is null when absent.
 */
package mobi.garlavel.challenges.impl.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionState(
    @SerializedName("value")
    val value: Int? = null,

    @SerializedName("limit")
    val limit: Int? = null
) : Parcelable
