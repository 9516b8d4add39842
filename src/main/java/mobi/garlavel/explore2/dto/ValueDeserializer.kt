package mobi.garlavel.explore2.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads a compilation value: its "context" is read as the list class of the value's "type". An
 * unknown type leaves the context null, and the screen skips the compilation (no mapper takes
 * it).
 */
class ValueDeserializer : JsonDeserializer<Value<*, *>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Value<*, *> {
        val obj: JsonObject = json.asJsonObject
        val type = obj.string("type").orEmpty()
        val listClass = LIST_CLASSES[type]?.let { Class.forName(it) }
        val elements = obj.get("context")
        return Value<Any, Any>(
            id = obj.string("id").orEmpty(),
            type = type,
            title = obj.string("title"),
            shareUrl = obj.string("share_url"),
            tabId = obj.get("tab_id")?.takeUnless { it.isJsonNull }?.asInt ?: 0,
            context = if (listClass != null && elements != null && !elements.isJsonNull) {
                context.deserialize<Any>(elements, listClass)
            } else null
        )
    }

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeUnless { it.isJsonNull }?.asString

    private companion object {
        /**
         * The element types the mappers know, and the list each one's context is read as. The
         * classes are named, not referenced, so that the REST layer that returns these values
         * does not depend on every list.
         */
        val LIST_CLASSES = mapOf(
            "content" to "mobi.garlavel.rest.content.GarlaVelList",
            "user" to "mobi.garlavel.rest.content.UserList",
            "tag" to "mobi.garlavel.rest.content.TagsList",
            "category" to "mobi.garlavel.rest.content.CategoryList",
            "calendar" to "mobi.garlavel.rest.content.CalendarList",
            "comment" to "mobi.garlavel.rest.content.CommentsList",
            "chat" to "mobi.garlavel.messenger2.search.OpenChatsList"
        )
    }
}
