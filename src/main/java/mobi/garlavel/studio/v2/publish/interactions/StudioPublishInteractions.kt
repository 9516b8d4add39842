/*
 * Turns finished publish info into navigation: the content goes to StudioCategoriesFragment's
 * argument builder, and the root navigation controller opens that screen by its string name.
 */
package mobi.garlavel.studio.v2.publish.interactions

import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.studio.v2.categories.StudioCategoriesFragment
import mobi.garlavel.studio.v2.main.model.StudioPublishContent

class StudioPublishInteractions @Inject constructor(
    private val rootNavigationController: RootNavigationController
) : Interactions {

    fun processPublishInfo(studioPublishContent: StudioPublishContent) {
        rootNavigationController.navigateTo(
            "StudioCategoriesFragment",
            StudioCategoriesFragment.fillArgs(studioPublishContent)
        )
    }
}
