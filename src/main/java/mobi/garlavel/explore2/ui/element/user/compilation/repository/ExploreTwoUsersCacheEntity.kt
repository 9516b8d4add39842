package mobi.garlavel.explore2.ui.element.user.compilation.repository

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * The users a compilation screen showed (id names the screen), as JSON.
 */
@Entity
@DontObfuscate
data class ExploreTwoUsersCacheEntity(
    @PrimaryKey val id: String,
    val feedJson: String
)
