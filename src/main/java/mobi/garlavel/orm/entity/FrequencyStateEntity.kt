package mobi.garlavel.orm.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * How often the extra elements of one gallery were shown, kept under the gallery's save id so a
 * restored gallery goes on with the same spacing. state holds the counts as JSON.
 */
@Entity
@DontObfuscate
data class FrequencyStateEntity(
    @PrimaryKey val saveId: String,
    val state: String
)
