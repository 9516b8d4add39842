package mobi.garlavel.data.entity.elements

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * The state the e-mail verification element was left in, by name; one row (id 0) is kept.
 */
@Entity
@DontObfuscate
data class EmailVerificationStateEntity(
    @PrimaryKey val id: Int,
    val stateName: String
)
