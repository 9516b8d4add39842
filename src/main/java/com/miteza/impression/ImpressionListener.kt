package com.miteza.impression

import com.common.interfaces.AdCreativeIdBundle
import com.miteza.native_ad.AdFormat

/**
 * Told of every impression of a MiteZa ad: its format, tier, creative, the revenue data of its
 * bid and, for native ads, the placement it was shown in.
 */
interface ImpressionListener {

    fun onImpression(
        adFormat: AdFormat,
        tierName: String?,
        adCreativeIdBundle: AdCreativeIdBundle?,
        miteZaRevenueData: MiteZaRevenueData?,
        adSource: String?
    )
}
