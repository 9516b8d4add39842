package mobi.garlavel.orm.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * When the next issue of featured content comes out, in seconds since the epoch. One row is
 * stored: every insert replaces it.
 */
@Entity
@DontObfuscate
data class NextIssueTime(
    @SerializedName("time") var timeSec: Long = 0
) {
    @PrimaryKey
    var id: Int = ROW_ID

    companion object {
        const val ROW_ID = 0
    }
}
