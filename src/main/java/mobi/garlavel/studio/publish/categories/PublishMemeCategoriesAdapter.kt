/*
 * Shows a header text followed by selectable category rows in a RecyclerView. The Factory declares
 * a layout, view holder and binder for each view type. updateItems rebuilds the whole list on each
 * call and lets DiffUtil work out the changes against the previous list. Clicks on category rows
 * go from PublishMemeCategoriesItemViewBinder to the interactions that change the selection.
 */
package mobi.garlavel.studio.publish.categories

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.arch.view.binder.commons.SimpleTextViewBinder
import mobi.garlavel.arch.view.holder.commons.SingleViewViewHolder
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.studio.publish.categories.entity.ContentCategory
import javax.inject.Inject
import mobi.garlavel.R

class PublishMemeCategoriesAdapter private constructor(factory: ViewBinderRecyclerViewAdapter.Factory) :
    ViewBinderRecyclerViewAdapter(factory) {

    fun updateItems(newCategories: List<Item>, headerText: String) {
        // The header always sits at position 0, so the list is never empty, even with no
        // categories.
        val newItems = mutableListOf<GenericAdapterItem<*>>().apply {
            add(GenericAdapterItem(headerText, PublishMemeCategoriesAdapter.HEADER_VIEW_TYPE))
            addAll(newCategories.map { GenericAdapterItem(it, ITEM_VIEW_TYPE) })
        }
        // The old list is kept before replacement because the diff needs both lists. With
        // detectMoves set to false, reordered categories show up as removals and insertions.
        val oldItems = items
        items = newItems
        DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems), false).dispatchUpdatesTo(this)
    }

    /**
     * Row state for one category. As a data class, its equality covers all three fields, and the
     * diff relies on that.
     */
    data class Item(
        val category: ContentCategory,
        val isSelected: Boolean,
        val isEnabled: Boolean
    )

    private class ItemDiffCallback(oldItems: List<GenericAdapterItem<*>>, newItems: List<GenericAdapterItem<*>>) :
        PredefinedDiffCallback<GenericAdapterItem<*>>(oldItems, newItems) {

        override fun areItemsTheSame(
            oldItem: GenericAdapterItem<*>,
            newItem: GenericAdapterItem<*>,
            fast: Boolean
        ): Boolean {
            if (oldItem.viewType != newItem.viewType) {
                return false
            }

            val oldData = oldItem.data
            val newData = newItem.data

            return when (oldItem.viewType) {
                // Equality over the whole Item means a row whose selected or enabled flag changed
                // counts as a different item. Such a row is removed and inserted rather than
                // updated in place.
                ITEM_VIEW_TYPE -> newData as? Item == oldData as? Item
                // A header's identity is its text.
                HEADER_VIEW_TYPE -> newData == oldData
                else -> throw UnsupportedViewTypeException(oldItem.viewType)
            }
        }
    }

    public class PublishCategoryItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val ectvPublishMemeCategory: AppCompatCheckedTextView by bindView(R.id.ectvPublishMemeCategory)
    }

    companion object {
        const val HEADER_VIEW_TYPE = 1
        const val ITEM_VIEW_TYPE = 2
    }

    class Factory @Inject constructor(val itemViewBinder: PublishMemeCategoriesItemViewBinder) {

        fun createAdapter(): PublishMemeCategoriesAdapter {
            return PublishMemeCategoriesAdapter(
                ViewBinderAdapterDeclarativeFactory {
                    define(
                        HEADER_VIEW_TYPE,
                        view(R.layout.view_publish_meme_category_header_v2),
                        { view: View -> SingleViewViewHolder(view) },
                        { SimpleTextViewBinder() }
                    )
                    define(
                        ITEM_VIEW_TYPE,
                        view(R.layout.view_publish_meme_category_item_v2),
                        { view: View -> PublishCategoryItemViewHolder(view) },
                        ::itemViewBinder
                    )
                }
            )
        }
    }
}
