/*
 * Room row keyed by file name that stores a file's expected final size and an optional streaming
 * URL.
 */
package mobi.garlavel.cache

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

@Entity
@DontObfuscate
data class ContentFinalSizeEntity(
    @PrimaryKey val fileName: String,
    val finalSize: Long,
    val streamingUrl: String? = null
)
