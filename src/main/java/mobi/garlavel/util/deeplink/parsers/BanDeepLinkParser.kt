/*
 * Maps ban and strike links to a MenuActivity intent flagged with NEW_BAN; nothing in the link's
 * query is read.
 */
package mobi.garlavel.util.deeplink.parsers

import android.content.Context
import android.content.Intent
import android.net.Uri
import mobi.garlavel.main.MenuActivity

class BanDeepLinkParser : DeepLinkParser {

    override fun parseScheme(uri: Uri, context: Context): Intent =
        Intent(context, MenuActivity::class.java)
            .putExtra("NEW_BAN", true)

    /**
     * A null host matches neither constant, so the link is not supported.
     */
    override fun isSupported(uri: Uri): Boolean = uri.host.let {
        (DeepLinkParser.HOST_BAN == it) or (DeepLinkParser.HOST_STRIKE == it)
    }
}
