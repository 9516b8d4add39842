/*
 * Maps local deep links with authority funxd and path explore/tab/<number> to tab-change
 * navigation, and builds such link strings. On a match the last path segment becomes the tab id,
 * and a parse failure goes to SoftAssert.fail and yields null.
 */
package mobi.garlavel.explore2.ui.fragment.search.deeplink

import android.content.UriMatcher
import android.net.Uri

import co.`milavia`.bricks.SoftAssert

import mobi.garlavel.explore2.navigator.deeplink.local.ExploreTwoSearchTabChangeNavigation
import mobi.garlavel.explore2.navigator.deeplink.local.LocalDeepLinkParser
import mobi.garlavel.explore2.navigator.deeplink.local.LocalNavigation

class LocalSearchTabChangeDeeplinkParser : LocalDeepLinkParser {
    /**
     * The scheme is ignored when matching, so the output of createDeeplink(3) matches and yields
     * tab id 3.
     */
    val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI("funxd", "explore/tab/#", 1)
    }

    override fun mapToLocalNavigation(deeplink: Uri): LocalNavigation? {
        when (uriMatcher.match(deeplink)) {
            1 -> {
                try {
                    val pathSegments = deeplink.pathSegments
                    // The last path segment holds the tab id
                    val id = pathSegments[pathSegments.size - 1].toInt()
                    return ExploreTwoSearchTabChangeNavigation(id)
                } catch (e: Throwable) {
                    // Digits beyond Int range, such as 99999999999, throw here, and the method
                    // then returns null.
                    SoftAssert.fail(e)
                }
            }
        }
        return null
    }

    companion object {
        fun createDeeplink(tabId: Int) = "local://funxd/explore/tab/$tabId"
    }
}
