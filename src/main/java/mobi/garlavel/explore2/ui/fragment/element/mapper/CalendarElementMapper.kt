/*
 * Turns a Value whose context holds a CalendarList into a CalendarListItem. isResponsibleFor
 * accepts type "calendar" with any layout starting with "calendar", and mapToItem ignores the
 * layout and copies the value's fields into CalendarData.
 */
package mobi.garlavel.explore2.ui.fragment.element.mapper

import androidx.annotation.VisibleForTesting
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.dto.Value
import mobi.garlavel.explore2.ui.element.calendar.adapter.list.CalendarData
import mobi.garlavel.explore2.ui.element.calendar.adapter.list.CalendarListItem
import mobi.garlavel.rest.content.CalendarList

class CalendarElementMapper : ElementMapper {

    override val valueType = CONTENT_TYPE
    override val contentLayout = LAYOUT

    override fun mapToItem(value: Value<*, *>, layout: String): DelegateAdapterItem {
        // with(value) lets id, type, title, shareUrl and tabId resolve on the value, and the cast
        // throws unless context is a CalendarList.
        val data = with(value) {
            CalendarData(
                id,
                type,
                (context as CalendarList).items,
                title,
                shareUrl,
                tabId
            )
        }
        return CalendarListItem(data)
    }

    override fun isResponsibleFor(type: String, layout: String): Boolean {
        return type == CONTENT_TYPE && layout.startsWith(LAYOUT)
    }

    companion object {
        @VisibleForTesting
        internal const val CONTENT_TYPE = "calendar"
        @VisibleForTesting
        internal const val LAYOUT = "calendar"
    }
}
