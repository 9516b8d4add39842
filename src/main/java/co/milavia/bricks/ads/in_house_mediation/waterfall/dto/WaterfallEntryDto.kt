package co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto

/**
 * One entry of the server's waterfall: the custom event (adapter) that loads it, its price and
 * the adapter's settings.
 */
data class WaterfallEntryDto(
    val customEvent: String,
    val cpm: Double,
    val classData: Map<String, String>
)
