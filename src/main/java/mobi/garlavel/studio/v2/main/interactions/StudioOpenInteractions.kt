/*
 * Opens studio screens through the root navigation controller, naming each destination by its
 * fragment name string and building its arguments with that fragment's fillArgs helper.
 * startStudio uses newRoot with no arguments, while import, preview and scheduled edit use
 * navigateTo.
 */
package mobi.garlavel.studio.v2.main.interactions

import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.profile.schedule.ScheduleContentInfo
import mobi.garlavel.studio.v2.importing.StudioImportFragment
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.preview.StudioPreviewFragment
import mobi.garlavel.studio.v2.publish.StudioPublishFragment

class StudioOpenInteractions @Inject constructor(
    private val navigationController: RootNavigationController
) : Interactions {

    fun startStudio() {
        navigationController.newRoot("StudioContentChoiceFragment", null)
    }

    fun importContent(studioMediaContent: StudioMediaContent) {
        val args = StudioImportFragment.fillArgs(studioMediaContent)
        navigationController.navigateTo("StudioImportFragment", args)
    }

    fun goToPreview(studioMediaContent: StudioMediaContent) {
        val args = StudioPreviewFragment.fillArgs(studioMediaContent)
        navigationController.navigateTo("StudioPreviewFragment", args)
    }

    fun goToScheduledContentEdit(scheduleContentInfo: ScheduleContentInfo) {
        val args = StudioPublishFragment.fillArgs(scheduleContentInfo)
        navigationController.navigateTo("StudioPublishFragment", args)
    }
}
