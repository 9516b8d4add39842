package mobi.garlavel.explore2.ui.element.content.navigator

import javax.inject.Inject
import mobi.garlavel.explore2.ui.element.content.fragment.content.NewExploreTwoGalleryFragment
import mobi.garlavel.explore2.ui.fragment.search.gallery.NewExploreTwoSearchGalleryFragment
import mobi.garlavel.main.NavigationControllerProxy

/**
 * Opens a content of an explore element in its gallery: the compilation's gallery in the feed,
 * the search results' gallery (same text, tab, type and sort) in search.
 */
class ContentTailsNavigator @Inject constructor(
    private val navigationControllerProxy: NavigationControllerProxy
) {

    fun openContent(compilationId: String, contentId: String, title: String?) {
        navigationControllerProxy.processStartIntent(
            NewExploreTwoGalleryFragment.createIntent(compilationId, contentId, title.orEmpty())
        )
    }

    fun openSearchContent(tabId: Int, query: String, title: String?, contentId: String, contentType: String?, sort: String?) {
        navigationControllerProxy.processStartIntent(
            NewExploreTwoSearchGalleryFragment.createIntent(tabId, query, title.orEmpty(), contentId, contentType, sort)
        )
    }
}
