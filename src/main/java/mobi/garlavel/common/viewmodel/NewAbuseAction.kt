package mobi.garlavel.common.viewmodel

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * Keeps the whole GarlaVel object, which must be Parcelable, not just an id.
 */
@Parcelize
data class NewAbuseAction(val content: GarlaVel, val abuseReason: Int) : LastAction()
