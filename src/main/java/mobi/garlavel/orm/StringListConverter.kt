package mobi.garlavel.orm

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings in one column, as a JSON array; null stays null.
 */
class StringListConverter {

    private val gson = Gson()

    @TypeConverter
    fun toJson(list: List<String>?): String? = list?.let(gson::toJson)

    @TypeConverter
    fun fromJson(json: String?): List<String>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
