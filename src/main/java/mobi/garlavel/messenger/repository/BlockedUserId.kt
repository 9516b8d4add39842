package mobi.garlavel.messenger.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id of a user the current user blocked, as stored on the device.
 */
@Entity
data class BlockedUserId(
    @PrimaryKey
    val userId: String
)
