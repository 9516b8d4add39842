package mobi.garlavel.explore2.ui.element.user.adapter.list

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem

/**
 * The list item of a user element. At most [viewMax] items are shown.
 */
open class UserListItem(val data: UserData, val viewMax: Int) : DelegateAdapterItem {

    override fun id(): Any = data.id

    override fun content(): Any = data.items
}
