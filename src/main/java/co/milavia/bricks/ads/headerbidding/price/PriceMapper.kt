package co.`milavia`.bricks.ads.headerbidding.price

import co.`milavia`.bricks.Assert

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import javax.inject.Inject

/**
 * A service that allows to convert the given price-range mapping
 * into a proper object format.
 * */
class PriceMapper @Inject constructor(
    val gson: Gson
) {

    /**
     * A method to parse the given [priceMappingString],
     * which is a JSON of [PriceList] structure.
     *
     * @return result of parsing or a new [PriceList] instance,
     * if [priceMappingString] is null or not a valid [PriceList] representation.
     * */
    fun toPriceList(priceMappingString: String?): PriceList {
        val priceList = priceMappingString?.let {
            try {
                gson.fromJson(it, PriceList::class.java)
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is reported and replaced with an empty list instead of
                // propagating.
                Assert.fail(e)
                PriceList()
            }
        }

        // A null input, or a parse that yields null, is reported and replaced with an empty list.
        if (priceList == null) {
            Assert.fail("price mapping string is null")
            return PriceList()
        }

        return priceList
    }
}
