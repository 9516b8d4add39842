/*
 * Maps a Value holding a TagsList to a vertical tag list item whose size comes from the layout.
 * mapToItem turns the layout into a limit, builds TagData from the value's fields plus the list's
 * items and paging, and returns PagedTagListItem for the paged limit or TagListItem carrying the
 * limit.
 */
package mobi.garlavel.explore2.ui.fragment.element.mapper

import androidx.annotation.VisibleForTesting
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.dto.Value
import mobi.garlavel.explore2.ui.element.tags.adapter.list.PagedTagListItem
import mobi.garlavel.explore2.ui.element.tags.adapter.list.TagData
import mobi.garlavel.explore2.ui.element.tags.adapter.list.TagListItem
import mobi.garlavel.rest.content.TagsList

class TagElementMapper : ElementMapper {

    override val valueType = CONTENT_TYPE
    override val contentLayout = LAYOUT

    override fun mapToItem(
        value: Value<*, *>,
        layout: String
    ): DelegateAdapterItem {
        // Layouts pass isResponsibleFor by prefix but are matched exactly here.
        // "tags_list_vertical_short" gives 3, "tags_list_vertical_paged" gives -1, and anything
        // else gives 6.
        val viewMax = when (layout) {
            LAYOUT_SHORT -> TAGS_SHORT_LIST_MAX
            LAYOUT_PAGED -> TAGS_PAGED_LIST_MAX
            else -> TAGS_LIST_MAX
        }
        // Items and paging come from two casts of the same context, and each throws if it is not a
        // TagsList.
        val data = with(value) {
            TagData(
                id,
                type,
                (context as TagsList).items,
                title,
                shareUrl,
                tabId
            ).apply { paging = (value.context as TagsList).paging }
        }
        return when (viewMax) {
            TAGS_PAGED_LIST_MAX -> PagedTagListItem(data, viewMax)
            else -> TagListItem(data, viewMax)
        }
    }

    override fun isResponsibleFor(type: String, layout: String): Boolean {
        return type == CONTENT_TYPE && layout.startsWith(LAYOUT)
    }

    companion object {
        @VisibleForTesting
        internal const val CONTENT_TYPE = "tag"
        @VisibleForTesting
        internal const val LAYOUT = "tags_list_vertical"
        @VisibleForTesting
        internal const val LAYOUT_SHORT = "tags_list_vertical_short"
        @VisibleForTesting
        internal const val LAYOUT_PAGED = "tags_list_vertical_paged"
        private const val TAGS_LIST_MAX: Int = 6
        private const val TAGS_SHORT_LIST_MAX: Int = 3
        private const val TAGS_PAGED_LIST_MAX: Int = -1
    }
}
