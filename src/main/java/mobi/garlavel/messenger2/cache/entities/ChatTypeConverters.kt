/*
 * Room type converters that use Gson to turn a chat's nested user, last message and file list into
 * JSON text in one column, and to read them back.
 */
package mobi.garlavel.messenger2.cache.entities

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.garlavel.messenger2.models.ChatMediaFile

/**
 * Stores the members, messages and files inside the rows of chats and messages, as JSON.
 */
class ChatTypeConverters {

    private val gson = Gson()

    @TypeConverter
    fun fromUser(user: ChatUserEntity?): String? = user?.let(gson::toJson)

    @TypeConverter
    fun toUser(json: String?): ChatUserEntity? = json?.let { gson.fromJson(it, ChatUserEntity::class.java) }

    @TypeConverter
    fun fromMessage(message: ChatMessageEntity?): String? = message?.let(gson::toJson)

    @TypeConverter
    fun toMessage(json: String?): ChatMessageEntity? = json?.let { gson.fromJson(it, ChatMessageEntity::class.java) }

    /**
     * A null list is written as an empty JSON array, so the column is never null.
     */
    @TypeConverter
    fun fromFiles(files: List<ChatMediaFile>?): String = gson.toJson(files.orEmpty())

    /**
     * The TypeToken keeps the element type so Gson builds ChatMediaFile objects; a null column or
     * a JSON null reads back as an empty list.
     */
    @TypeConverter
    fun toFiles(json: String?): List<ChatMediaFile> =
        json?.let { gson.fromJson<List<ChatMediaFile>>(it, object : TypeToken<List<ChatMediaFile>>() {}.type) }.orEmpty()
}
