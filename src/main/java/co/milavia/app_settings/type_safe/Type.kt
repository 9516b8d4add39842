/*
 * Converts raw parameter values into typed ones. fromJson unwraps a JSON value into a Boolean, a
 * Number or a String, with any other JSON passed as its text, and hands it to the subtype's
 * convert. convert returns null when the value does not fit. The companion's of picks the subtype
 * from the class of a default value.
 */
package co.`milavia`.app_settings.type_safe

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/**
 * The type of a setting's parameter: turns what the backend or storage holds (a JSON value, or a
 * number that Gson read as a Double) into a value of that type, or null when it cannot.
 */
sealed class Type<T : Any> {

    abstract fun convert(value: Any?): T?

    fun fromJson(element: JsonElement?): T? {
        // A missing element and a JSON null both give null, so nothing is converted.
        if (element == null || element.isJsonNull) return null
        return if (element.isJsonPrimitive) {
            val primitive = element.asJsonPrimitive
            convert(
                when {
                    primitive.isBoolean -> primitive.asBoolean
                    // The number stays a general Number here, and each subtype's convert narrows
                    // it to its own type.
                    primitive.isNumber -> primitive.asNumber
                    else -> primitive.asString
                }
            )
        } else {
            // Objects and arrays arrive as their JSON text, which only StringType keeps; the
            // number and boolean types give null for such text.
            convert(element.toString())
        }
    }

    object LongType : Type<Long>() {
        /**
         * Text that is not a plain integer is read as a double and truncated toward zero, e.g.
         * "12.9" gives 12 and "1e3" gives 1000.
         */
        override fun convert(value: Any?): Long? = when (value) {
            is Number -> value.toLong()
            is String -> value.trim().toLongOrNull() ?: value.trim().toDoubleOrNull()?.toLong()
            else -> null
        }
    }

    object IntType : Type<Int>() {
        override fun convert(value: Any?): Int? = when (value) {
            is Number -> value.toInt()
            is String -> value.trim().toIntOrNull() ?: value.trim().toDoubleOrNull()?.toInt()
            else -> null
        }
    }

    object DoubleType : Type<Double>() {
        override fun convert(value: Any?): Double? = when (value) {
            is Number -> value.toDouble()
            is String -> value.trim().toDoubleOrNull()
            else -> null
        }
    }

    object FloatType : Type<Float>() {
        override fun convert(value: Any?): Float? = when (value) {
            is Number -> value.toFloat()
            is String -> value.trim().toFloatOrNull()
            else -> null
        }
    }

    object BooleanType : Type<Boolean>() {
        /**
         * A number counts as true when its value truncated to Int is nonzero, so 0.5 gives false
         * and 2 gives true.
         */
        override fun convert(value: Any?): Boolean? = when (value) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            is String -> when (value.trim().lowercase()) {
                "true", "1" -> true
                "false", "0" -> false
                else -> null
            }
            else -> null
        }
    }

    object StringType : Type<String>() {
        /**
         * For example, 5.0 gives "5" but 5.5 stays "5.5", and infinities keep their own text.
         */
        override fun convert(value: Any?): String? = when (value) {
            null -> null
            is String -> value
            is JsonPrimitive -> value.asString
            // Whole numbers read back as doubles keep their integer form.
            is Double -> if (value % 1.0 == 0.0 && !value.isInfinite()) value.toLong().toString() else value.toString()
            else -> value.toString()
        }
    }

    /**
     * Null, a String or any other unlisted class maps to StringType.
     */
    companion object {

        /** The type of [defaultValue]'s class; text for anything else. */
        @JvmStatic
        fun of(defaultValue: Any?): Type<*> = when (defaultValue) {
            is Long -> LongType
            is Int -> IntType
            is Double -> DoubleType
            is Float -> FloatType
            is Boolean -> BooleanType
            else -> StringType
        }
    }
}
