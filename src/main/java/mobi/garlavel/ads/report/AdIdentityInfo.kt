package mobi.garlavel.ads.report

/**
 * What identifies one ad in a report: its creative id (null when the network gives none) and the
 * waterfall tier that served it.
 */
data class AdIdentityInfo(
    val creativeId: String?,
    val tierName: String?
)
