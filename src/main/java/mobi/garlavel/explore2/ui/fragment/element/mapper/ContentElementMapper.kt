/*
 * Maps a Value carrying a GarlaVelList to a content tails item sized by the layout. mapToItem
 * resolves the layout to a limit, fills ContentData with the list's items and paging, and then
 * returns PagedContentTailsItem for the -1 limit or ContentTailsItem with the limit otherwise.
 * isResponsibleFor accepts type "content" with any layout beginning "content_list", which covers
 * all four named layouts.
 */
package mobi.garlavel.explore2.ui.fragment.element.mapper

import androidx.annotation.VisibleForTesting
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.dto.Value
import mobi.garlavel.explore2.ui.element.content.ContentData
import mobi.garlavel.explore2.ui.element.content.ContentTailsItem
import mobi.garlavel.explore2.ui.element.content.PagedContentTailsItem
import mobi.garlavel.rest.content.GarlaVelList

class ContentElementMapper : ElementMapper {

    override val valueType = CONTENT_TYPE
    override val contentLayout = LAYOUT

    override fun mapToItem(value: Value<*, *>, layout: String): DelegateAdapterItem {
        // This matches the full string exactly. "content_list_9_items" gives 9,
        // "content_list_short" gives 3 and "content_list_paged" gives -1, while "content_list" or
        // any other accepted suffix falls back to 6.
        val viewMax = when (layout) {
            LAYOUT_SHORT -> CONTENT_SHORT_LIST_MAX
            LAYOUT_9_ITEMS -> CONTENT_LIST_9_MAX
            LAYOUT_PAGED -> CONTENT_LIST_PAGED_MAX
            else -> CONTENT_LIST_MAX
        }
        // The cast throws if context is null or not an GarlaVelList. Paging is taken from the same
        // context.
        val data = with(value) {
            ContentData(
                id,
                type,
                (context as GarlaVelList).items,
                title,
                shareUrl,
                tabId
            ).apply { paging = (value.context as GarlaVelList).paging }
        }
        // The paged branch matches on the limit value, so -1 must stay unique among the four
        // limits or another layout would be built as paged.
        return when (viewMax) {
            CONTENT_LIST_PAGED_MAX -> PagedContentTailsItem(data, viewMax)
            else -> ContentTailsItem(data, viewMax)
        }
    }

    override fun isResponsibleFor(type: String, layout: String): Boolean {
        return type == CONTENT_TYPE && layout.startsWith(LAYOUT)
    }

    companion object {

        @VisibleForTesting
        internal const val CONTENT_TYPE = "content"

        @VisibleForTesting
        internal const val LAYOUT = "content_list"

        @VisibleForTesting
        internal const val LAYOUT_SHORT = "content_list_short"

        @VisibleForTesting
        internal const val LAYOUT_9_ITEMS = "content_list_9_items"

        @VisibleForTesting
        internal const val LAYOUT_PAGED = "content_list_paged"

        private const val CONTENT_LIST_MAX: Int = 6

        private const val CONTENT_LIST_9_MAX: Int = 9

        private const val CONTENT_LIST_PAGED_MAX: Int = -1

        private const val CONTENT_SHORT_LIST_MAX: Int = 3
    }
}
