package mobi.garlavel.explore2.ui.element.content

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.rest.content.GarlaVel

/**
 * One tile of a content element: the content and its position in the element.
 */
data class ContentTailItem(val content: GarlaVel, val position: Int) : DelegateAdapterItem {

    override fun id(): Any = content.id

    override fun content(): Any = content
}
