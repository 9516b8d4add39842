package mobi.garlavel.social.share.actions

/**
 * What one share sheet shows, in order.
 */
data class SharingData(val items: List<SharingItem>)
