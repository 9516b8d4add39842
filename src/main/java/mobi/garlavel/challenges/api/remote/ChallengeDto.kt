/*
 * Challenge model from the server; Gson maps JSON keys popupUrl, bannerUrl and to onto these
 * names, every field may be null, and Parcelize makes it parcelable.
 */
package mobi.garlavel.challenges.api.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengeDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("popupUrl") val popupImageUrl: String? = null,
    @SerializedName("bannerUrl") val bannerImageUrl: String? = null,
    @SerializedName("rulesUrl") val rulesUrl: String? = null,
    @SerializedName("to") val endDate: String? = null,
) : Parcelable
