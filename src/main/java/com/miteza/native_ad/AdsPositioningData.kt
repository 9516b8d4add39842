package com.miteza.native_ad

/**
 * Where native ads go in a feed: at the fixed positions first, then every positionsInterval items
 * after the last of them.
 */
data class AdsPositioningData(
    val fixedPositions: List<Int>,
    val positionsInterval: Int,
)
