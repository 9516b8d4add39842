package mobi.garlavel.messenger2.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.cache.entities.ChatEntity
import mobi.garlavel.messenger2.cache.entities.ChatMessageEntity

/**
 * The stored chats and their messages; ChatDataCleaner empties it when the user logs out.
 */
@Database(
    entities = [ChatEntity::class, ChatMessageEntity::class],
    version = 1,
    exportSchema = false
)
abstract class MessengerDatabase : RoomDatabase() {

    abstract fun getChatEntityDao(): ChatEntityDao

    abstract fun getChatMessagesEntityDao(): ChatMessagesEntityDao
}
