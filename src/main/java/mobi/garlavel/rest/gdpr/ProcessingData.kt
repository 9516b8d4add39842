package mobi.garlavel.rest.gdpr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A purpose, special purpose, feature or special feature of the vendor list. descriptionLegal holds
 * the legal text, one paragraph a line.
 */
@Parcelize
data class ProcessingData(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("descriptionLegal") val descriptionLegal: String
) : Parcelable
