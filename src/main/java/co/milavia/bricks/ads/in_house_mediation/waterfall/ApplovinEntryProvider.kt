package co.`milavia`.bricks.ads.in_house_mediation.waterfall

import com.miteza.waterfall.WaterfallEntry

/**
 * Gives the AppLovin entry an in-house waterfall adds, priced against the bidding entry when there
 * is one; null when the placement takes no AppLovin entry.
 */
interface ApplovinEntryProvider {

    fun provideEntry(biddingEntry: WaterfallEntry?): WaterfallEntry?
}
