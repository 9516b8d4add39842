/*
 * Wraps a single thumbnail URL read from the proportional_url JSON key, which is null when the key
 * is absent.
 */
package mobi.garlavel.challenges.impl.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThumbDto(
    @SerializedName("proportional_url")
    val url: String? = null
) : Parcelable
