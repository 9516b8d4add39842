/*
 * Turns tag links into the tag grid intent that Navigator builds from TagParams holding the name
 * parameter, then adds the tag type and the tag as payload.
 */
package mobi.garlavel.util.deeplink.parsers

import android.content.Context
import android.content.Intent
import android.net.Uri
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.explore.tag.TagParams

class TagDeepLinkParser : DeepLinkParser {

    override fun parseScheme(uri: Uri, context: Context): Intent {
        // The payload is read back from the built params rather than from the link itself.
        val params = TagParams.builder()
            .setTag(readName(uri))
            .setRefer(4)
            .build()
        // The handler reads the link's type and its tag, as for an https tag link.
        return Navigator.navigateToTagGrid(context, params)
            .putExtra("intent.type", "intent.type.tag")
            .putExtra("intent.payload", params.tag)
    }

    private fun readName(uri: Uri): String? {
        return uri.getQueryParameter(DeepLinkParser.QUERY_NAME)
    }

    override fun isSupported(uri: Uri): Boolean =
        uri.host.let { DeepLinkParser.HOST_TAG == it }
}
