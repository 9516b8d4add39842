/*
 * Binds three toolbar controllers to one toolbar view and unbinds them together: section names,
 * chat and add content. Bind runs section names first, while unbind starts with chat. The
 * section-names controller is only resolved when bind or unbind first needs it.
 */
package mobi.garlavel.gallery_new.fullscreen

import android.view.View
import javax.inject.Inject
import kotlin.Lazy
import mobi.garlavel.gallery.AddContentToolbarController
import mobi.garlavel.gallery.ChatToolbarController
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.main.toolbar.ab.tabs.NewSectionNamesController
import mobi.garlavel.util.kotlin.fastLazy

class FullscreenContentToolbarController @Inject constructor(
    private val chatToolbarController: ChatToolbarController,
    private val addContentToolbarController: AddContentToolbarController,
    newSectionNamesControllerLazy: dagger.Lazy<NewSectionNamesController>
) : IFeaturedCollectiveTabsToolbarController {
    /**
     * Wraps the dagger Lazy so the controller is fetched on first access to value.
     */
    private val newSectionNamesLazy: Lazy<IFeaturedCollectiveTabsToolbarController> = fastLazy { newSectionNamesControllerLazy.get() }

    override fun bind(toolbar: View) {
        getCorrectController().bind(toolbar)
        chatToolbarController.bind(toolbar)
        addContentToolbarController.bind(toolbar)
    }

    override fun unbind() {
        chatToolbarController.unbind()
        getCorrectController().unbind()
        addContentToolbarController.unbind()
    }

    /**
     * Always returns the section-names controller.
     */
    private fun getCorrectController(): IFeaturedCollectiveTabsToolbarController {
        return newSectionNamesLazy.value
    }
}
