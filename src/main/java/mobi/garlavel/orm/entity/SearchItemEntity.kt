package mobi.garlavel.orm.entity

import androidx.room.Embedded
import co.`milavia`.bricks.DontObfuscate

/**
 * A recent search as read from storage.
 */
@DontObfuscate
data class SearchItemEntity(
    @Embedded val itemInfo: SearchItemInfoEntity
)
