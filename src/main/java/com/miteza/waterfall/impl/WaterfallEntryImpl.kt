/*
 * Orders waterfall entries so the higher cmp comes first and, on equal cmp, a bidding entry
 * precedes a non-bidding one.
 */
package com.miteza.waterfall.impl

import com.miteza.view.baseAd.AdData
import com.miteza.waterfall.WaterfallEntry

class WaterfallEntryImpl(
    override val cmp: Double,
    override val adData: AdData,
) : WaterfallEntry {
    override fun compareTo(other: WaterfallEntry): Int {
        // Swapped operands give descending order: with this cmp 2.0 and the other's 1.5,
        // 1.5.compareTo(2.0) is -1, so this entry sorts first.
        var compared: Int = other.cmp.compareTo(cmp)

        // предпочтение отдаем bidding
        if (compared == 0 && !adData.isBidding && other.adData.isBidding) {
            compared = 1
        } else if (compared == 0 && adData.isBidding && !other.adData.isBidding) {
            compared = -1
        }

        return compared
    }

    override fun toString(): String {
        return "[adapterName = \"${adData.adapterName}\", tierName = \"${adData.tierName}\", cmp = ${cmp}]"
    }
}
