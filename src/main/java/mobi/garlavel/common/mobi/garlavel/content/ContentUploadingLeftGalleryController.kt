/*
 * Tracks whether the user has moved away from the main gallery feed. Fragment-attach events set
 * the flag, and reopening the main gallery clears it. The flag is volatile so writes are visible
 * across threads.
 */
package mobi.garlavel.common.mobi.garlavel.content

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.menu.regular.FragmentManagerUtils
import androidx.fragment.app.FragmentManager

@Singleton
class ContentUploadingLeftGalleryController @Inject constructor() {

    @Volatile
    var isMainGalleryLeft = false
        private set

    fun fragmentAttached(fragmentManager: FragmentManager) {
        val mainFragment = fragmentManager.fragments
            .filterIsInstance<NewGalleryFragment>()
            .firstOrNull()

        // Main gallery is the top fragment
        if (mainFragment != null && with(FragmentManagerUtils) { fragmentManager.getTopBaseFragment() } == mainFragment) {
            return
        }

        // The flag is set when no gallery fragment exists, when it is not resumed, or when it is
        // not showing the main feed. It is never cleared here.
        if (mainFragment == null || !mainFragment.isResumed || !mainFragment.isMainFeed()) {
            isMainGalleryLeft = true
        }
    }

    fun mainGalleryOpened() {
        isMainGalleryLeft = false
    }
}
