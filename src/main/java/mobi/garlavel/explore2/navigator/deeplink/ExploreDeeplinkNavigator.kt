package mobi.garlavel.explore2.navigator.deeplink

import android.content.Intent
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.explore2.di.ExploreTwoScope
import mobi.garlavel.explore2.navigator.deeplink.local.LocalNavigation
import mobi.garlavel.explore2.ui.fragment.search.deeplink.LocalSearchTabChangeDeeplinkParser
import mobi.garlavel.main.NavigationControllerProxy

/**
 * Follows the links of explore elements: a "local://" link moves inside the explore screen (the
 * screens listening to [localNavigationActions] act on it), any other link is opened like a deep
 * link of the app.
 */
@ExploreTwoScope
class ExploreDeeplinkNavigator @Inject constructor(
    private val navigationControllerProxy: NavigationControllerProxy
) {

    private val localParsers = listOf(LocalSearchTabChangeDeeplinkParser())
    private val localNavigationSubject = PublishSubject.create<LocalNavigation>()

    val localNavigationActions: Observable<LocalNavigation>
        get() = localNavigationSubject

    /**
     * A null or empty link does nothing; a local link no parser reads is dropped.
     */
    fun navigate(deeplink: String?) {
        if (deeplink.isNullOrEmpty()) return
        val uri = Uri.parse(deeplink)
        if (uri.scheme == LOCAL_SCHEME) {
            localParsers.firstNotNullOfOrNull { it.mapToLocalNavigation(uri) }
                ?.let { localNavigationSubject.onNext(it) }
        } else {
            navigationControllerProxy.processStartIntent(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private companion object {
        const val LOCAL_SCHEME = "local"
    }
}
