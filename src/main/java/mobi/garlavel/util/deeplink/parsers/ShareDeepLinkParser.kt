/*
 * Handles sharer links by taking the studio screen intent from a lazily resolved
 * StudioProviderScreen and setting it up as a plain-text share of the url parameter.
 */
package mobi.garlavel.util.deeplink.parsers

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.Lazy
import mobi.garlavel.studio.StudioProviderScreen

class ShareDeepLinkParser(
    private val studioProviderScreen: Lazy<StudioProviderScreen>
) : DeepLinkParser {

    override fun parseScheme(uri: Uri, context: Context): Intent {
        // The provider is resolved on the first parse, not at construction.
        return studioProviderScreen.get().studioScreenIntent.apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, readUrl(uri))
        }
    }

    private fun readUrl(uri: Uri): String? {
        return uri.getQueryParameter(DeepLinkParser.QUERY_URL)
    }

    override fun isSupported(uri: Uri): Boolean =
        uri.host.let { DeepLinkParser.HOST_SHARER == it }
}
