package mobi.garlavel.ads

import co.`milavia`.bricks.ads.common.WrongRevenueTracker
import mobi.garlavel.analytics.logs.LogsFacade

/**
 * Sends each impossible revenue (below zero) to the technical logs, by network.
 */
class WrongRevenueTrackerImpl(private val logsFacade: LogsFacade) : WrongRevenueTracker {

    override fun trackWrongRevenue(networkName: String) {
        logsFacade.trackWrongRevenue(networkName)
    }
}
