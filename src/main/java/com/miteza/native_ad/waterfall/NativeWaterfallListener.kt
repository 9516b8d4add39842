package com.miteza.native_ad.waterfall

import com.miteza.waterfall.Waterfall

/** Receives the waterfall a NativeWaterfallLoader built, once its keywords (bids) are in. */
fun interface NativeWaterfallListener {
    fun onKeywordsLoaded(waterfall: Waterfall)
}
