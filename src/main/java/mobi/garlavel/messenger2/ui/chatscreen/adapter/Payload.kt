/*
 * Carries what a message context menu needs as a Parcelable stored in a Bundle. The private
 * constructor forces creation through the two factories, which fix canBan.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.messenger2.backend.ChatType

@Parcelize
class Payload private constructor(
    val canBan: Boolean,
    val messageId: String,
    val chatType: ChatType,
    val messageText: CharSequence
) : Parcelable {
    fun toBundle(bundle: Bundle = Bundle()) = bundle.apply {
        putParcelable("mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter", this@Payload)
    }

    companion object {

        fun otherMessage(messageId: String, chatType: ChatType, messageText: CharSequence) =
            Payload(true, messageId, chatType, messageText)

        /**
         * Own messages cannot be banned and supply no id or chat type, so an empty id and DIRECT
         * are filled in.
         */
        fun ownMessage(message: CharSequence) =
            Payload(false, "", ChatType.DIRECT, message)
    }
}
