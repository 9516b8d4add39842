package mobi.garlavel.profile.settings.common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.profile.settings.mvi.ui.platform.ProfileSettingsFragment2
import mobi.garlavel.profile.settings.vanilla.ProfileSettingsFragment
import mobi.garlavel.rest.content.User

/**
 * Which settings fragment the settings activity shows, and with which arguments.
 */
class SettingsFragmentParametersProvider @Inject constructor(private val criterion: SettingsMviArchCriterion) {

    fun getFragmentClass(): Class<out Fragment> =
        if (criterion.isMviArchEnabled()) ProfileSettingsFragment2::class.java else ProfileSettingsFragment::class.java

    /**
     * The profile may be null for a guest; the fragment then shows only the settings a guest has.
     */
    fun getArguments(profile: User?, highlightedItem: String?, openedFrom: String?): Bundle = bundleOf(
        ProfileSettingsFragment2.PROFILE to profile,
        ProfileSettingsFragment2.HIGHLIGHTED_ITEM to highlightedItem,
        ProfileSettingsFragment2.OPENED_FROM to openedFrom
    )
}
