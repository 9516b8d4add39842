package mobi.garlavel.ads.in_house_mediation.waterfall.impl

import co.`milavia`.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider
import com.miteza.waterfall.WaterfallEntry

/**
 * Used while MAX is off for a placement: the waterfall gets no MAX entry.
 */
class FakeApplovinEntryProvider : ApplovinEntryProvider {

    override fun provideEntry(biddingEntry: WaterfallEntry?): WaterfallEntry? = null
}
