package mobi.garlavel.explore2.navigator.deeplink.local

import android.net.Uri

/**
 * Reads one kind of "local://" link; null when the link is not of its kind.
 */
interface LocalDeepLinkParser {

    fun mapToLocalNavigation(deeplink: Uri): LocalNavigation?
}
