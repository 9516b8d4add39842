/*
 * Wraps a category for the diffing lists: its id tells whether two tiles are the same, and the
 * whole category tells whether the tile's content changed.
 */
package mobi.garlavel.explore2.ui.element.category.adapter.list

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.rest.content.Category

/**
 * One category of an explore categories element.
 */
data class CategoryItem(val category: Category) : DelegateAdapterItem {

    override fun id(): Any = category.id

    override fun content(): Any = category
}
