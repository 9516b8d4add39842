package mobi.garlavel.gallery.tag

import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.explore.tag.TagParams
import mobi.garlavel.main.NavigationControllerProxy

/**
 * A tag tapped in the gallery opens the grid of the posts with that tag.
 */
class GalleryTagListener @Inject constructor(
    private val navigationControllerProxy: NavigationControllerProxy
) {

    fun onTagClicked(tag: String) {
        val params = TagParams.builder()
            .setTag(tag)
            .setRefer(REFER_GALLERY)
            .build()
        navigationControllerProxy.processStartIntent(Navigator.navigateToTagGrid(params))
    }

    private companion object {
        const val REFER_GALLERY = 2
    }
}
