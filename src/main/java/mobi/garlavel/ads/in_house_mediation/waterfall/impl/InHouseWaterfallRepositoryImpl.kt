/*
 * Turns the waterfall JSON string from the injected provider into a WaterfallDto, emitted through
 * an Observable. The string is read and parsed only when the Observable is subscribed, and again
 * for each subscription. Malformed top-level JSON is reported through SoftAssert and yields an
 * empty waterfall instead of an error. Entries are parsed one by one, so a single bad entry is
 * dropped without losing the rest.
 */
package mobi.garlavel.ads.in_house_mediation.waterfall.impl

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallEntryDto
import io.reactivex.Observable
import mobi.garlavel.ads.in_house_mediation.waterfall.InHouseWaterfallStringProvider
import org.json.JSONArray
import org.json.JSONObject

internal class InHouseWaterfallRepositoryImpl(
    private val waterfallStringProvider: InHouseWaterfallStringProvider
) : InHouseWaterfallRepository {

    override fun getWaterfallDto(): Observable<WaterfallDto> {
        return Observable.fromCallable {
            val json = JSONObject(waterfallStringProvider.provide())
            val array = json.optJSONArray("waterfall")

            // A missing "waterfall" key and an empty array both give an empty DTO.
            if (array == null || array.length() == 0) {
                WaterfallDto(emptyList())
            } else {
                // Entries keep their array order, and those that parseEntry rejects are removed.
                val entries = (0 until array.length())
                    .map { index -> parseEntry(array, index) }
                    .filterNotNull()
                WaterfallDto(entries)
            }
        }.onErrorReturn(::onFetchError)
    }

    private fun onFetchError(throwable: Throwable): WaterfallDto {
        SoftAssert.fail(throwable)
        return WaterfallDto(emptyList())
    }

    /**
     * The return null statements leave parseEntry itself, because runCatching is inline. org.json
     * returns "" for a missing custom-event and NaN for a missing or non-numeric CPM, so both
     * cases reject the entry. Unexpected exceptions are reported and also yield null.
     */
    private fun parseEntry(array: JSONArray, index: Int): WaterfallEntryDto? {
        return runCatching {
            val jsonObject = array.optJSONObject(index) ?: return null

            val customEvent = jsonObject.optString("custom-event")
                .takeIf { it.isNotBlank() } ?: return null

            val cpm = jsonObject.optDouble("CPM")
                .takeIf { !it.isNaN() } ?: return null

            // A missing or non-object class-data value gives an empty map.
            val classData = jsonObject.optJSONObject("custom-event-class-data")
                ?.let(::parseClassData)
                ?: mapOf()

            WaterfallEntryDto(customEvent, cpm, classData)
        }.onFailure { throwable ->
            SoftAssert.fail(throwable)
        }.getOrNull()
    }

    // Keeps only the entries whose values are strings
    private fun parseClassData(json: JSONObject): Map<String, String> {
        // For example, {"a":"x","b":5} becomes {a=x}.
        return json.keys().asSequence().mapNotNull { key ->
            (json.opt(key) as? String)?.let { value ->
                key to value
            }
        }.toMap()
    }

    companion object
}
