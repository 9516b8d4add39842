package com.miteza.util

import java.math.BigDecimal
import java.math.RoundingMode

object Utils {

    /** The CPM rounded half up to five decimal places (0.0012351 gives 0.00124); null stays null. */
    @JvmStatic
    fun roundCpmToFiveDecPlaces(cpm: Double?): Double? =
        cpm?.takeIf { !it.isNaN() && !it.isInfinite() }
            ?.let { BigDecimal.valueOf(it).setScale(5, RoundingMode.HALF_UP).toDouble() }
}
