/*
 * Builds an intent for comment links. It reads the cid, id and reply query parameters and passes
 * them to Navigator, which returns the gallery intent. That intent is then tagged with the comment
 * type.
 */
package mobi.garlavel.util.deeplink.parsers

import android.content.Context
import android.content.Intent
import android.net.Uri
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.MonoGalleryIntentInfo

class CommentDeepLinkParser : DeepLinkParser {

    override fun parseScheme(uri: Uri, context: Context): Intent {
        // The arguments go in the order cid, id, reply, and any missing parameter reaches
        // MonoGalleryIntentInfo as null.
        val intent = Navigator.navigateToMonoGalleryFromDeepLink(
            context,
            MonoGalleryIntentInfo(readCid(uri), readId(uri), readReply(uri), 0)
        )
        intent.putExtra("intent.type", "intent.type.comment")
        return intent
    }

    private fun readId(uri: Uri): String? {
        return uri.getQueryParameter(DeepLinkParser.QUERY_ID)
    }

    private fun readCid(uri: Uri): String? {
        return uri.getQueryParameter(DeepLinkParser.QUERY_CID)
    }

    private fun readReply(uri: Uri): String? {
        return uri.getQueryParameter(DeepLinkParser.QUERY_REPLY)
    }

    override fun isSupported(uri: Uri): Boolean = uri.host.let { DeepLinkParser.HOST_COMMENT == it }
}
