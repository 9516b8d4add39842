/*
 * Gson-mapped price list read from the "data" key; minPrice gives the smallest value, or 0.0 when
 * the list is empty.
 */
package co.`milavia`.bricks.ads.headerbidding.price

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

@DontObfuscate
class PriceList(
    @SerializedName("data")
    val data: List<Price> = listOf()
) {

    val minPrice: Double
        get() = data.minByOrNull(Price::value)?.value ?: 0.0

}
