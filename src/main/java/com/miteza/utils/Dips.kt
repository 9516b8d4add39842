package com.miteza.utils

import android.content.Context
import android.util.TypedValue

object Dips {

    /** Density-independent pixels to whole screen pixels, rounded to the nearest pixel. */
    @JvmStatic
    fun dipsToIntPixels(dips: Float, context: Context): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.resources.displayMetrics))
}
