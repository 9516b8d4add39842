package mobi.garlavel.messenger2.ui

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import javax.inject.Inject

/**
 * Shows a message's text with its web links clickable.
 */
class ChatMessagesLinksBinder @Inject constructor() {

    fun bindLinks(textView: TextView, text: String?) {
        textView.text = text.orEmpty()
        Linkify.addLinks(textView, Linkify.WEB_URLS)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
