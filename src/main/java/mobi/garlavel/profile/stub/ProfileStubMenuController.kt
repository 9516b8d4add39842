package mobi.garlavel.profile.stub

import android.app.Activity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.search.explore.ExploreMainPageCriterion

/**
 * The toolbar menu of the profile stub shown to a guest: one settings button. When the community
 * feed tabs or the explore page take the toolbar, the button moves to the overflow menu.
 */
class ProfileStubMenuController @Inject constructor(
    private val activity: Activity,
    @Named("featuredCollectiveTabOtherMenuFragmentCriterion") private val communityFeedEnabled: Boolean,
    private val exploreMainPageCriterion: ExploreMainPageCriterion,
    private val hideSettingsButtonCriterion: HideSettingsButtonCriterion
) {

    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_stub, menu)
        val settingsItem = menu.findItem(R.id.profileStubSettings) ?: return
        settingsItem.isVisible = !hideSettingsButtonCriterion.isSettingsButtonHidden()
        val inOverflow = communityFeedEnabled || exploreMainPageCriterion.isExploreMainPageEnabled()
        settingsItem.setShowAsAction(if (inOverflow) MenuItem.SHOW_AS_ACTION_NEVER else MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    /**
     * True only for the settings item; other ids are left to the fragment.
     */
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.profileStubSettings) {
            return false
        }
        activity.startActivity(Navigator.navigateToProfileSettings(activity, null))
        return true
    }

    fun setMenuItemsAlpha(menu: Menu, alpha: Int) {
        menu.findItem(R.id.profileStubSettings)?.icon?.alpha = alpha
    }
}
