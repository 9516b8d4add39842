package com.miteza.view.baseAd

/**
 * One waterfall entry as an adapter sees it: which adapter loads it, the tier name reported to
 * analytics (adapters may rename it to the network that served), the server and local extras
 * handed to the adapter, and the revenue the waterfall priced it at.
 */
class AdData(
    val adapterName: String,
    var tierName: String,
    val serverExtras: Map<String, String>,
    val localExtras: Map<String, Any?>,
    val waterfallRevenue: Double? = null,
    val isBidding: Boolean = false,
)
