/*
 * Shows the collective tutorial notification once, recording that in prefs. It shows only when the
 * app was not updated from an old version, the notification has not been shown before, and neither
 * the featured collective tabs in menu criterion nor the new section names criterion is enabled.
 */
package mobi.garlavel.gallery_new.collective

import javax.inject.Inject
import mobi.garlavel.app.controllers.InstallationHelper
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery_new.NewTutorialsHelper

@GalleryScope
class NewCollectiveTutorialNotificationManager @Inject constructor(
    private val prefs: Prefs,
    private val tutorialsHelper: NewTutorialsHelper,
    private val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion,
    private val newSectionNamesCriterion: NewSectionNamesCriterion
) {

    fun attach() {
        val shown = prefs.getBoolean(COLLECTIVE_TUTORIAL, false)
        if (!InstallationHelper.isUpdatedFromOldVersion() && !shown &&
            !featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled() &&
            !newSectionNamesCriterion.isNewSectionNamesEnabled()
        ) {
            tutorialsHelper.showCollectiveTutorialNotification()
            // The flag is stored right after showing, so later attach calls skip it; if any
            // condition fails, the flag stays false and the check runs again on the next attach.
            prefs.putBoolean(COLLECTIVE_TUTORIAL, true)
        }
    }

    fun detach() {}

    companion object {
        const val COLLECTIVE_TUTORIAL = "tutorial.collective..shown"
    }

}
