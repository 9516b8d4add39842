/*
 * Video entry read by Gson and Parcelable so it can be passed between Android components; id and
 * thumb may be null.
 */
package mobi.garlavel.challenges.impl.remote

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class YourVideoDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("thumb")
    val thumb: ThumbDto? = null
) : Parcelable
