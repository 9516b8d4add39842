package mobi.garlavel.explore2.ui.element.category.adapter.list

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem

/**
 * The list item of a category element.
 */
open class CategoryListItem(val data: CategoryData) : DelegateAdapterItem {

    override fun id(): Any = data.id

    override fun content(): Any = data.items
}
