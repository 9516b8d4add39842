/*
 * Carries a user's id and whether that user is blocked. Gson maps the JSON key is_blocked onto
 * isBlocked, and @Parcelize generates the parcel code.
 */
package mobi.garlavel.comments.models

import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@DontObfuscate
data class UserBlockedInfo(
    val id: String,
    @SerializedName("is_blocked")
    val isBlocked: Boolean,
) : Parcelable
