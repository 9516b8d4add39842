package mobi.garlavel.orm.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * A cached answer kept for a screen as JSON, under the screen's key.
 */
@Entity
@DontObfuscate
data class RepliesFeedEntity(
    @PrimaryKey val key: String,
    val json: String
)
