package mobi.garlavel.orm.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * A feed kept for a screen (id names the screen and its owner): the feed as JSON and the position
 * the screen was scrolled to.
 */
@Entity
@DontObfuscate
data class FeedCacheEntity(
    @PrimaryKey val id: String,
    val feedJson: String,
    val position: Int
)
