package com.common.interfaces

/** Told where the ads of a feed are to be placed once a repository knows it. */
interface NativeAdPositioningListener {

    /** The fixed ad positions, then one ad every positionsInterval items; ignored by default. */
    fun onPositionsLoaded(fixedPositions: List<Int>, positionsInterval: Int) {}
}
