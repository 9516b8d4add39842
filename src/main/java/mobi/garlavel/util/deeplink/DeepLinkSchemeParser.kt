package mobi.garlavel.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Recognises one kind of deep link and turns it into the intent of the screen it opens.
 */
interface DeepLinkSchemeParser {

    fun isSupported(uri: Uri): Boolean

    /**
     * Null when the link cannot be opened.
     */
    fun parseScheme(uri: Uri, context: Context): Intent?
}
