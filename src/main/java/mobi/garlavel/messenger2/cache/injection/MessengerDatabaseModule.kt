/*
 * Dagger module that builds one Room database for the app graph and gives the two DAOs from it.
 */
package mobi.garlavel.messenger2.cache.injection

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.garlavel.messenger2.cache.MessengerDatabase
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao

@Module
class MessengerDatabaseModule {

    /**
     * When the schema version changes without a migration, Room drops and recreates the tables, so
     * the stored chats and messages are lost rather than the app failing to open the database.
     */
    @Provides
    @Singleton
    fun provideMessengerDatabase(context: Context): MessengerDatabase =
        Room.databaseBuilder(context, MessengerDatabase::class.java, DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    fun provideChatEntityDao(database: MessengerDatabase): ChatEntityDao = database.getChatEntityDao()

    @Provides
    fun provideChatMessagesEntityDao(database: MessengerDatabase): ChatMessagesEntityDao = database.getChatMessagesEntityDao()

    companion object {
        // The database file name; changing it starts the app with an empty database.
        private const val DATABASE_NAME = "messenger.db"
    }
}
