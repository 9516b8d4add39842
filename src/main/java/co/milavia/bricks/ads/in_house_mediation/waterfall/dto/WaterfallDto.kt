package co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto

/**
 * The in-house waterfall as the server sends it: its entries in the server's order.
 */
data class WaterfallDto(val entries: List<WaterfallEntryDto>)
