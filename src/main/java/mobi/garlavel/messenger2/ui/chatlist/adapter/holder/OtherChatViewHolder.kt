package mobi.garlavel.messenger2.ui.chatlist.adapter.holder

import android.view.View
import mobi.garlavel.messenger2.ui.common.models.Item
import mobi.garlavel.messenger2.ui.common.viewholders.AbstractHolder

/**
 * The title row above the other popular chats; it shows only its layout.
 */
class OtherChatViewHolder(layout: View) : AbstractHolder(layout) {

    override fun bind(item: Item) = Unit
}
