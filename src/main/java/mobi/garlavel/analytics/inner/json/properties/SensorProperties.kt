/*
 * Nests parallel sensor name and value lists so Gson writes them as arrays under a sensor key.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class SensorProperties(
    @SerializedName("sensor")
    val sensor: Data
) {

    companion object {

        /**
         * Stores both lists as given, without checking that their lengths match.
         */
        @JvmStatic
        fun of(name: List<String>, value: List<String>) = SensorProperties(
            Data(
                name = name,
                value = value
            )
        )
    }

    data class Data(
        @SerializedName("name")
        val name: List<String>,
        @SerializedName("value")
        val value: List<String>,
    )
}
