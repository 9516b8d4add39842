package mobi.garlavel.social.share.actions.report

import mobi.garlavel.rest.content.GarlaVel

/**
 * A report of a content: the abuse type the user chose, the screen it came from and the feed
 * tag.
 */
data class ReportContentParams(
    val content: GarlaVel,
    val type: String,
    val from: String,
    val ftag: String?
)
