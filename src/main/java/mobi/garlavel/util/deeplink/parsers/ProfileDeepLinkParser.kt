/*
 * Opens MenuActivity on the profile screen as a non-menu fragment for profile links, with the name
 * query parameter as the payload.
 */
package mobi.garlavel.util.deeplink.parsers

import android.content.Context
import android.content.Intent
import android.net.Uri
import mobi.garlavel.main.MenuActivity

class ProfileDeepLinkParser : DeepLinkParser {

    override fun parseScheme(uri: Uri, context: Context): Intent {
        return Intent(context, MenuActivity::class.java).apply {
            putExtra("intent.nonmenu.fragment", true)
            putExtra("intent.type", "intent.type.profile")
            // A link without a name still opens the screen, but with a null payload.
            putExtra("intent.payload", readName(uri))
        }
    }

    private fun readName(uri: Uri): String? {
        return uri.getQueryParameter(DeepLinkParser.QUERY_NAME)
    }

    override fun isSupported(uri: Uri): Boolean =
        uri.host.let { DeepLinkParser.HOST_PROFILE == it }
}
