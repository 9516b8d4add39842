/*
 * One row per tag text; RecentTagsDao sorts rows by usedAt, newest first.
 */
package mobi.garlavel.orm.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

@Entity
@DontObfuscate
data class RecentTagEntity(
    @PrimaryKey val tag: String,
    val usedAt: Long
)
