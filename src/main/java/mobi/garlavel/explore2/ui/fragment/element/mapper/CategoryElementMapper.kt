/*
 * Builds a CategoryListItem from a Value whose context is a CategoryList. isResponsibleFor accepts
 * only type "category" with a layout beginning "category_list", and mapToItem ignores the layout
 * and copies the value's fields into CategoryData.
 */
package mobi.garlavel.explore2.ui.fragment.element.mapper

import androidx.annotation.VisibleForTesting
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.dto.Value
import mobi.garlavel.explore2.ui.element.category.adapter.list.CategoryData
import mobi.garlavel.explore2.ui.element.category.adapter.list.CategoryListItem
import mobi.garlavel.rest.content.CategoryList

class CategoryElementMapper : ElementMapper {

    override val valueType = CONTENT_TYPE
    override val contentLayout = LAYOUT

    override fun mapToItem(value: Value<*, *>, layout: String): DelegateAdapterItem {
        // The cast throws if context is not a CategoryList.
        val data = with(value) {
            CategoryData(
                id,
                type,
                (context as CategoryList).items,
                title,
                shareUrl,
                tabId
            )
        }
        return CategoryListItem(data)
    }

    override fun isResponsibleFor(type: String, layout: String): Boolean {
        // This is a prefix match, so "category_list_x" passes as well as "category_list", while
        // "category" alone does not.
        return type == CONTENT_TYPE && layout.startsWith(LAYOUT)
    }

    companion object {
        @VisibleForTesting
        internal const val CONTENT_TYPE = "category"
        @VisibleForTesting
        internal const val LAYOUT = "category_list"
    }
}
