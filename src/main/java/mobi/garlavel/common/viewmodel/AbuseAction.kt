/*
 * A parcelable last action holding an abuse target's id and integer reason.
 */
package mobi.garlavel.common.viewmodel

import kotlinx.parcelize.Parcelize

@Parcelize
data class AbuseAction(val abuseItemId: String, val abuseReason: Int) : LastAction()
