/*
 * Binds the row that shows how many chat invitations there are, using a plural string, and reports
 * clicks on it as a Unit event.
 */
package mobi.garlavel.messenger2.ui.chatlist.adapter.holder

import android.view.View
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger2.ui.chatlist.adapter.model.InvitesItem
import mobi.garlavel.messenger2.ui.common.models.Item
import mobi.garlavel.messenger2.ui.common.viewholders.AbstractHolder

/**
 * The row on top of the chat list that counts the invitations to chats; a click opens them.
 */
class InvitesViewHolder(
    layout: View,
    private val actionSubject: PublishSubject<Unit>
) : AbstractHolder(layout) {

    private val countView by bindView<TextView>(R.id.tvInvitesCount)

    init {
        // Set once in init: the event carries no item data, so it does not need to be set again on
        // each bind.
        layout.setOnClickListener { actionSubject.onNext(Unit) }
    }

    override fun bind(item: Item) {
        val invitesItem = item as? InvitesItem ?: return
        // The count picks the plural form and also fills the number in the text.
        countView.text = itemView.resources.getQuantityString(
            R.plurals.messenger_invite_toast_title,
            invitesItem.count,
            invitesItem.count
        )
    }
}
