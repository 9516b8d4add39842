/*
 * Enumerates region codes with the string each is exchanged as with the backend, and maps them to
 * and from Gson JSON through GsonTypeAdapter. Reading never yields null: a JSON null or any string
 * without a matching backendValue becomes UNKNOWN, while writing emits backendValue.
 */
package mobi.garlavel.international.domain

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

@DontObfuscate
@JsonAdapter(RegionCode.GsonTypeAdapter::class)
enum class RegionCode(val backendValue: String) {
    USA("US"),
    GERMANY("DE"),
    ITALY("IT"),
    FRANCE("FR"),
    TURKEY("TR"),
    BRAZIL("BR"),
    UK("UK"),
    MEXICO("MX"),
    SPAIN("ES"),
    RUSSIA("RU"),
    INDIA("IN"),
    PAKISTAN("PK"),
    PHILIPPINES("PH"),
    MALAYSIA("MY"),
    NIGERIA("NG"),
    INDONESIA("ID"),
    SOUTH_AFRICA("ZA"),
    UGANDA("UG"),

    UNKNOWN("X3");

    companion object {

        /**
         * Matches case-sensitively, so "de" gives UNKNOWN rather than GERMANY.
         */
        fun createByCode(code: String) =
            values().firstOrNull { it.backendValue == code } ?: UNKNOWN
    }

    @DontObfuscate
    class GsonTypeAdapter : TypeAdapter<RegionCode>() {

        override fun read(reader: JsonReader): RegionCode =
            when (reader.peek()) {
                // The null token must be consumed so the reader moves past it.
                JsonToken.NULL -> {
                    reader.nextNull()
                    UNKNOWN
                }
                else -> {
                    val code = reader.nextString()
                    values().firstOrNull { it.backendValue == code }
                        ?: UNKNOWN
                }
            }

        override fun write(out: JsonWriter, value: RegionCode?) {
            // A null enum is written as JSON null, and reading that null back gives UNKNOWN.
            when (value) {
                null -> out.nullValue()
                else -> out.value(value.backendValue)
            }
        }
    }
}
