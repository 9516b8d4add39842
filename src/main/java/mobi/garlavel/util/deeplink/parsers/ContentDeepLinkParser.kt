/*
 * Turns content links into a MenuActivity intent, typed as content and shown as a non-menu
 * fragment, whose payload is a MonoGalleryIntentInfo built from the cid parameter.
 */
package mobi.garlavel.util.deeplink.parsers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.main.MenuActivity

class ContentDeepLinkParser : DeepLinkParser {

    override fun parseScheme(uri: Uri, context: Context): Intent {
        return Intent(context, MenuActivity::class.java).apply {
            // The cast selects the Parcelable overload of putExtra for the payload.
            putExtra("intent.payload", createContentInfo(uri) as Parcelable?)
            putExtra("intent.type", "intent.type.content")
            putExtra("intent.nonmenu.fragment", true)
        }
    }

    private fun readCid(uri: Uri): String? {
        return uri.getQueryParameter(DeepLinkParser.QUERY_CID)
    }

    /**
     * A missing cid is passed on as null, with 0 as the second argument.
     */
    fun createContentInfo(uri: Uri): MonoGalleryIntentInfo {
        return MonoGalleryIntentInfo(readCid(uri), 0)
    }

    override fun isSupported(uri: Uri): Boolean =
        uri.host.let { DeepLinkParser.HOST_CONTENT == it }
}
