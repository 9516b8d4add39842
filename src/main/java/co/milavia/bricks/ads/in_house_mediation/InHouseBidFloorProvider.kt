package co.`milavia`.bricks.ads.in_house_mediation

/**
 * The lowest price (CPM) an in-house waterfall accepts for its placement.
 */
interface InHouseBidFloorProvider {

    fun getBidFloor(): Double
}
