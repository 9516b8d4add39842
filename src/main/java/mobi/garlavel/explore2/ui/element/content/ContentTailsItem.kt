package mobi.garlavel.explore2.ui.element.content

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem

/**
 * The list item of a content element. At most [viewMax] items are shown.
 */
open class ContentTailsItem(val data: ContentData, val viewMax: Int) : DelegateAdapterItem {

    override fun id(): Any = data.id

    override fun content(): Any = data.items
}
