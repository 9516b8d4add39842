/*
 * Opens MenuActivity on the shop screen as a non-menu fragment for store links; the query is not
 * read.
 */
package mobi.garlavel.util.deeplink.parsers

import android.content.Context
import android.content.Intent
import android.net.Uri
import mobi.garlavel.main.MenuActivity

class ShopDeepLinkParser : DeepLinkParser {

    override fun parseScheme(uri: Uri, context: Context): Intent {
        return createShopIntent(context)
    }

    private fun createShopIntent(context: Context): Intent {
        return Intent(context, MenuActivity::class.java).apply {
            putExtra("intent.nonmenu.fragment", true)
            putExtra("intent.type", "intent.type.shop")
        }
    }

    override fun isSupported(uri: Uri): Boolean {
        // The host constant is store, so a link with host shop does not match.
        return uri.host == DeepLinkParser.HOST_SHOP
    }
}
