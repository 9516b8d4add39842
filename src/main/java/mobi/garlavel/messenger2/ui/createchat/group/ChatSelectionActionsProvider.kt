package mobi.garlavel.messenger2.ui.createchat.group

import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem

/**
 * What the lists of chats and users to pick ask their screen: add or remove an item from the
 * picked ones, and whether it is picked.
 */
interface ChatSelectionActionsProvider {

    fun onAdd(selectionItem: ChatSelectionItem)

    fun onRemove(selectionItem: ChatSelectionItem)

    fun contains(selectionItem: ChatSelectionItem): Boolean
}
