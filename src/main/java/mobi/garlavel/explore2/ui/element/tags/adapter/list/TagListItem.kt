package mobi.garlavel.explore2.ui.element.tags.adapter.list

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem

/**
 * The list item of a tag element. At most [viewMax] items are shown.
 */
open class TagListItem(val data: TagData, val viewMax: Int) : DelegateAdapterItem {

    override fun id(): Any = data.id

    override fun content(): Any = data.items
}
