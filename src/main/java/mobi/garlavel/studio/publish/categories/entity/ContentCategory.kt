/*
 * One content category with its id, name and tag as Gson reads them from JSON, parcelable so it
 * can be put into bundles and intents.
 */
package mobi.garlavel.studio.publish.categories.entity

import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@DontObfuscate
data class ContentCategory(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("tag") val tag: String
) : Parcelable
