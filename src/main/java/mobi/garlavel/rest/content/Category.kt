/*
 * Parcelable category record that Gson maps from the id, name and items_count JSON keys, with the
 * count held as a Long.
 */
package mobi.garlavel.rest.content

import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@DontObfuscate
data class Category(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("items_count") val itemsCount: Long
) : Parcelable
