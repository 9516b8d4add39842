package mobi.garlavel.messenger2.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import javax.inject.Inject
import mobi.garlavel.util.deeplink.DeepLinkingProcessor

/**
 * Shows a message's text with its web links clickable, and opens a link of a message: the app's
 * own links in the app, the others in whatever handles them.
 */
class ChatMessagesLinksBinder @Inject constructor(
    private val context: Context,
    private val deepLinkingProcessor: DeepLinkingProcessor
) {

    fun bindLinks(textView: TextView, text: String?) {
        textView.text = text.orEmpty()
        Linkify.addLinks(textView, Linkify.WEB_URLS)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun clickToLink(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (deepLinkingProcessor.isDeeplink(uri)) {
            intent.setPackage(context.packageName)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Nothing on the device opens this link.
        }
    }
}
