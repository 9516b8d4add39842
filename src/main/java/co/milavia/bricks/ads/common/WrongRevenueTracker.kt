package co.`milavia`.bricks.ads.common

/**
 * Records an impression whose network reported a revenue that cannot be right (below zero), by
 * the network (tier) name.
 */
interface WrongRevenueTracker {

    fun trackWrongRevenue(networkName: String)
}
