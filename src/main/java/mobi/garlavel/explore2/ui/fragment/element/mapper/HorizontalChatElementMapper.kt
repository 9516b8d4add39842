/*
 * Wraps a Value whose context is an OpenChatsList into a HorizontalChatListItem via
 * HorizontalChatData. It shares the type "chat" with ChatElementMapper, but its layout
 * "chats_list_horizontal" does not start with the vertical prefix, so ChatElementMapper's check
 * rejects it.
 */
package mobi.garlavel.explore2.ui.fragment.element.mapper

import androidx.annotation.VisibleForTesting
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.dto.Value
import mobi.garlavel.explore2.ui.element.chats.horizontal.list.HorizontalChatData
import mobi.garlavel.explore2.ui.element.chats.horizontal.list.HorizontalChatListItem
import mobi.garlavel.messenger2.search.OpenChatsList

class HorizontalChatElementMapper : ElementMapper {

    override val valueType = CONTENT_TYPE
    override val contentLayout = LAYOUT

    override fun mapToItem(value: Value<*, *>, layout: String): DelegateAdapterItem {
        // Unlike the vertical chat mapper, no limit or paging is taken from the context.
        val data = with(value) {
            HorizontalChatData(
                id,
                type,
                (context as OpenChatsList).items,
                title,
                shareUrl,
                tabId
            )
        }
        return HorizontalChatListItem(data)
    }

    companion object {
        @VisibleForTesting
        internal const val CONTENT_TYPE = "chat"
        @VisibleForTesting
        internal const val LAYOUT = "chats_list_horizontal"
    }
}
