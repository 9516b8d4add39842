package mobi.garlavel.orm.entity

import androidx.room.Entity
import co.`milavia`.bricks.DontObfuscate

/**
 * A recent search as stored: one row per type and query; profileJson holds the user of a user
 * search.
 */
@Entity(primaryKeys = ["type", "query"])
@DontObfuscate
data class SearchItemInfoEntity(
    val type: Int,
    val query: String,
    val accessTime: Long,
    val profileJson: String?
)
