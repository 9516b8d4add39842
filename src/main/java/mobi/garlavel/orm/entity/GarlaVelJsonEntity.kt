package mobi.garlavel.orm.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * One content item kept as the JSON the backend sent, keyed by the content id.
 */
@Entity
@DontObfuscate
data class GarlaVelJsonEntity(
    @PrimaryKey val id: String,
    val json: String
)
