package mobi.garlavel.orm.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * A profile snapshot kept for a screen (id is the screen's persistent id), as JSON.
 */
@Entity
@DontObfuscate
data class UserCacheEntity(
    @PrimaryKey val id: String,
    val userJson: String
)
