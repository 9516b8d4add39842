/*
 * Keeps one process-wide set of listeners and hands each emitted impression to all of them in turn
 * on the calling thread.
 */
package com.miteza.impression

import com.common.interfaces.AdCreativeIdBundle
import com.miteza.native_ad.AdFormat
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes the impressions of MiteZa ads on to the listeners the app registered.
 */
object ImpressionsEmitter {

    /**
     * A copy-on-write set, so adding the same listener twice keeps one entry, and a listener added
     * during emit is not called for that impression.
     */
    private val listeners = CopyOnWriteArraySet<ImpressionListener>()

    @JvmStatic
    fun addListener(listener: ImpressionListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun emit(
        adFormat: AdFormat,
        tierName: String?,
        adCreativeIdBundle: AdCreativeIdBundle?,
        miteZaRevenueData: MiteZaRevenueData?,
        adSource: String?
    ) {
        listeners.forEach { it.onImpression(adFormat, tierName, adCreativeIdBundle, miteZaRevenueData, adSource) }
    }
}
