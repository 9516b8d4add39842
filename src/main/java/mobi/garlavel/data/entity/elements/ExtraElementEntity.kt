package mobi.garlavel.data.entity.elements

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import co.`milavia`.bricks.DontObfuscate
import mobi.garlavel.orm.StringListConverter
import mobi.garlavel.rest.content.extraElements.ExtraElement

/**
 * An extra element as stored, one per type: the chats and comments it carries are kept in their
 * own tables, here only by name and id.
 */
@Entity
@DontObfuscate
@TypeConverters(StringListConverter::class)
data class ExtraElementEntity(
    @PrimaryKey val type: String,
    val priority: Int,
    val chatsV2: List<String>?,
    val comments: List<String>?
)

fun ExtraElement.toEntity(): ExtraElementEntity = ExtraElementEntity(
    type = type,
    priority = priority,
    chatsV2 = chatsV2?.map { it.name },
    comments = comments?.map { it.id }
)
