/*
 * Battery samples kept as three lists of Ints.
 */
package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName

/**
 * Each list is nullable and is written under "levels", "temperatures" or "voltages".
 */
data class Battery(
    @SerializedName("levels")
    val levels: List<Int>?,
    @SerializedName("temperatures")
    val temperatures: List<Int>?,
    @SerializedName("voltages")
    val voltages: List<Int>?
)
