/*
 * A field-less parcelable list item whose instances all compare equal and share one class-based
 * hash code.
 */
package mobi.garlavel.common.ui.items

import kotlinx.parcelize.Parcelize
import mobi.garlavel.common.adapterdelegates.ParcelableListItem

@Parcelize
class NoConnectionItem : ParcelableListItem {
    override fun equals(other: Any?): Boolean {
        return other is NoConnectionItem
    }

    override fun hashCode(): Int {
        return NoConnectionItem::class.hashCode()
    }
}
