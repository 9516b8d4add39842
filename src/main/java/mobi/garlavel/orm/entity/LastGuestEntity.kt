package mobi.garlavel.orm.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * The last guest of the user's profile seen so far: who, and when (seconds); one row (id 0) is kept.
 */
@Entity
@DontObfuscate
data class LastGuestEntity(
    val uid: String,
    val visitTimestamp: Long,
    @PrimaryKey val id: Int = 0
)
