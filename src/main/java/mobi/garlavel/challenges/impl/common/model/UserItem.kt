/*
 * A parcelable user row holding an id, an optional place and reward, a score, and highlight and
 * winner flags, compared by all fields.
 */
package mobi.garlavel.challenges.impl.common.model

import kotlinx.parcelize.Parcelize
import mobi.garlavel.common.adapterdelegates.ParcelableListItem

@Parcelize
data class UserItem(
    val id: String,
    val place: Int?,
    val thumbUrl: String,
    val name: String,
    val score: Int,
    val reward: String?,
    val shouldHighLight: Boolean,
    val isWinner: Boolean
) : ParcelableListItem
