package mobi.garlavel.util.deeplink

import android.content.Intent
import android.net.Uri

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells whether an intent or a link is a deep link the app opens: an app-scheme link one of the
 * default parsers accepts, or a web link of the app's site.
 */
@Singleton
class DeepLinkingProcessor @Inject constructor(
    private val defaultDeepLinkSchemeParser: DefaultDeepLinkSchemeParser,
    private val httpsSchemeParser: DeepLinkHTTPSSchemeParser
) {

    fun isDeeplink(intent: Intent?): Boolean = isDeeplink(intent?.data)

    fun isDeeplink(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        return defaultDeepLinkSchemeParser.isSupported(uri) || httpsSchemeParser.isSupported(uri)
    }
}
