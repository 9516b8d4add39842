/*
 * Maps a Value with an OpenChatsList context to a vertical chat list item, sizing it from the
 * layout string. mapToItem turns the layout into a limit, builds ChatData with the list's items
 * and paging, and then picks the item class from that limit, so the paged case is recognised only
 * by the value -1.
 */
package mobi.garlavel.explore2.ui.fragment.element.mapper

import androidx.annotation.VisibleForTesting
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.dto.Value
import mobi.garlavel.explore2.ui.element.chats.vertical.list.ChatData
import mobi.garlavel.explore2.ui.element.chats.vertical.list.ChatListItem
import mobi.garlavel.explore2.ui.element.chats.vertical.list.PagedChatListItem
import mobi.garlavel.messenger2.search.OpenChatsList

class ChatElementMapper : ElementMapper {

    override val valueType = CONTENT_TYPE
    override val contentLayout = LAYOUT

    override fun mapToItem(value: Value<*, *>, layout: String): DelegateAdapterItem {
        // This is an exact match, unlike the prefix check in isResponsibleFor.
        // "chats_list_vertical_short" gives 3 and "chats_list_vertical_paged" gives -1. Any other
        // accepted layout, such as "chats_list_vertical" itself, gives 6.
        val viewMax = when (layout) {
            LAYOUT_SHORT -> CHATS_SHORT_LIST_MAX
            LAYOUT_PAGED -> CHATS_PAGED_LIST_MAX
            else -> CHATS_LIST_MAX
        }
        val data = with(value) {
            ChatData(
                id,
                type,
                (context as OpenChatsList).items,
                title,
                shareUrl,
                tabId
            ).apply { paging = (value.context as OpenChatsList).paging }
        }
        // Branching on the limit only works while CHATS_PAGED_LIST_MAX differs from the other two
        // limits.
        return when (viewMax) {
            CHATS_PAGED_LIST_MAX -> PagedChatListItem(data, viewMax)
            else -> ChatListItem(data, viewMax)
        }
    }

    override fun isResponsibleFor(type: String, layout: String): Boolean {
        return type == CONTENT_TYPE && layout.startsWith(LAYOUT)
    }

    companion object {
        @VisibleForTesting
        internal const val CONTENT_TYPE = "chat"
        @VisibleForTesting
        internal const val LAYOUT = "chats_list_vertical"
        @VisibleForTesting
        internal const val LAYOUT_SHORT = "chats_list_vertical_short"
        @VisibleForTesting
        internal const val LAYOUT_PAGED = "chats_list_vertical_paged"
        private const val CHATS_LIST_MAX: Int = 6
        private const val CHATS_SHORT_LIST_MAX: Int = 3
        private const val CHATS_PAGED_LIST_MAX: Int = -1
    }
}
