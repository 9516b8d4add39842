package mobi.garlavel.orm.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * The unread counters of the menu sections as the backend counts them. One row is stored: every
 * insert replaces it. recommended is not sent by the backend; it comes from pushes.
 */
@Entity
@DontObfuscate
data class Counters(
    @SerializedName("featured") var featured: Int = 0,
    @SerializedName("collective") var collective: Int = 0,
    @SerializedName("subscriptions") var subscriptions: Int = 0,
    @SerializedName("news") var news: Int = 0,
    @SerializedName("profile") var profile: Int = 0,
    @SerializedName("recommended") var recommended: Int = 0
) {
    @PrimaryKey
    var id: Int = ROW_ID

    companion object {
        const val ROW_ID = 0
    }
}
