/*
 * Analytics event for a scratched store lottery card; properties start as null and are filled by
 * initProperties, which nests both prize strings under store_scratch_lottery.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.InnerStatEvent

class StoreScratchLotteryCardScratchedEvent : InnerStatEvent() {

    @SerializedName("properties")
    var properties: StoreScratchLotteryCardScratchedProperties? = null

    /**
     * Each call replaces any earlier properties, so the last call wins; both strings are stored
     * exactly as given and are not parsed or checked.
     */
    fun initProperties(
        prizes: String,
        prizesOpened: String,
    ) {
        properties = StoreScratchLotteryCardScratchedProperties(
            storeScratchLotteryProperty = StoreScratchLotteryProperty(
                prizes = prizes,
                prizesOpened = prizesOpened
            )
        )
    }

    data class StoreScratchLotteryCardScratchedProperties(
        @SerializedName("store_scratch_lottery")
        val storeScratchLotteryProperty: StoreScratchLotteryProperty
    )

    data class StoreScratchLotteryProperty(
        @SerializedName("prize_list")
        val prizes: String,
        @SerializedName("prize_open_list")
        val prizesOpened: String,

        )
}
