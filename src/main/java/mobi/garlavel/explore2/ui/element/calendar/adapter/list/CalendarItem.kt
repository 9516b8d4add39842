package mobi.garlavel.explore2.ui.element.calendar.adapter.list

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.rest.content.Calendar

/**
 * One day card of an explore calendar element.
 */
data class CalendarItem(val calendar: Calendar) : DelegateAdapterItem {

    override fun id(): Any = calendar.id

    override fun content(): Any = calendar
}
