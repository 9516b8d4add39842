/*
 * Opens MenuActivity on the explore_two screen as a non-menu fragment for compilations links.
 */
package mobi.garlavel.util.deeplink.parsers

import android.content.Context
import android.content.Intent
import android.net.Uri
import mobi.garlavel.explore2.criterion.ExploreTwoCriterion
import mobi.garlavel.main.MenuActivity

class CompilationsDeepLinkParser(
    private val criterion: ExploreTwoCriterion
) : DeepLinkParser {

    override fun parseScheme(uri: Uri, context: Context): Intent {
        val intent = Intent(context, MenuActivity::class.java)
            .putExtra("intent.nonmenu.fragment", true)
            .putExtra("intent.type", "intent.type.explore_two")

        // The id payload is attached only while the criterion reports the menu item as visible.
        // For example, compilations?id=5 produces an intent with no payload when the item is
        // hidden.
        if (criterion.isMenuItemVisible()) {
            intent.putExtra("intent.payload", readId(uri))
        }

        return intent
    }

    private fun readId(uri: Uri): String? {
        return uri.getQueryParameter(DeepLinkParser.QUERY_ID)
    }

    override fun isSupported(uri: Uri): Boolean =
        uri.host.let { DeepLinkParser.HOST_COMPILATIONS == it }
}
