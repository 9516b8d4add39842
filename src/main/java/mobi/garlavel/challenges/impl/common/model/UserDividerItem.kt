/*
 * A parcelable list item with no fields, so every UserDividerItem instance equals every other.
 */
package mobi.garlavel.challenges.impl.common.model

import kotlinx.parcelize.Parcelize
import mobi.garlavel.common.adapterdelegates.ParcelableListItem

@Parcelize
class UserDividerItem : ParcelableListItem {

    override fun equals(other: Any?): Boolean {
        return other is UserDividerItem
    }
}
