/*
 * Turns a Value whose context is a UserList into a vertical user list item. The layout decides the
 * limit, and the limit decides between PagedUserListItem and UserListItem. UserData receives the
 * list's items and paging along with the value's id, type, title, shareUrl and tabId.
 */
package mobi.garlavel.explore2.ui.fragment.element.mapper

import androidx.annotation.VisibleForTesting
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.dto.Value
import mobi.garlavel.explore2.ui.element.user.adapter.list.PagedUserListItem
import mobi.garlavel.explore2.ui.element.user.adapter.list.UserData
import mobi.garlavel.explore2.ui.element.user.adapter.list.UserListItem
import mobi.garlavel.rest.content.UserList

class UserElementMapper : ElementMapper {

    override val valueType = CONTENT_TYPE
    override val contentLayout = LAYOUT

    override fun mapToItem(value: Value<*, *>, layout: String): DelegateAdapterItem {
        // For example, "users_list_vertical_short" yields 3 and so UserListItem(data, 3).
        // "users_list_vertical_paged" yields -1 and so PagedUserListItem, and
        // "users_list_vertical" yields 6.
        val viewMax = when (layout) {
            LAYOUT_SHORT -> USERS_SHORT_LIST_MAX
            LAYOUT_PAGED -> USERS_PAGED_LIST_MAX
            else -> USERS_LIST_MAX
        }
        val data = with(value) {
            UserData(
                id,
                type,
                (context as UserList).items,
                title,
                shareUrl,
                tabId
            ).apply { paging = (value.context as UserList).paging }
        }
        // USERS_PAGED_LIST_MAX must not equal the other limits, since the item type is picked from
        // the number, not from the layout.
        return when (viewMax) {
            USERS_PAGED_LIST_MAX -> PagedUserListItem(data, viewMax)
            else -> UserListItem(data, viewMax)
        }
    }

    override fun isResponsibleFor(type: String, layout: String): Boolean {
        return type == CONTENT_TYPE && layout.startsWith(LAYOUT)
    }

    companion object {
        @VisibleForTesting
        internal const val CONTENT_TYPE = "user"
        @VisibleForTesting
        internal const val LAYOUT = "users_list_vertical"
        @VisibleForTesting
        internal const val LAYOUT_SHORT = "users_list_vertical_short"
        @VisibleForTesting
        internal const val LAYOUT_PAGED = "users_list_vertical_paged"
        private const val USERS_LIST_MAX: Int = 6
        private const val USERS_SHORT_LIST_MAX: Int = 3
        private const val USERS_PAGED_LIST_MAX: Int = -1
    }
}
