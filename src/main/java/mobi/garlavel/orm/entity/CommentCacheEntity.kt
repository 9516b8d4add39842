package mobi.garlavel.orm.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * One comment kept as JSON, keyed by its id.
 */
@Entity
@DontObfuscate
data class CommentCacheEntity(
    @PrimaryKey val id: String,
    val json: String
)
