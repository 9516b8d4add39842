package mobi.garlavel.explore2.ui.element.chats.common.compilation.repository

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * The chats a compilation screen showed (id names the screen), as JSON.
 */
@Entity
@DontObfuscate
data class ExploreTwoChatsCacheEntity(
    @PrimaryKey val id: String,
    val feedJson: String
)
