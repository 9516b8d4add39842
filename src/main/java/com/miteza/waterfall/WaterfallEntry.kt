package com.miteza.waterfall

import com.miteza.view.baseAd.AdData

/** An entry of a waterfall, ordered by its price (CMP). */
interface WaterfallEntry : Comparable<WaterfallEntry> {
    val adData: AdData

    val cmp: Double
}
