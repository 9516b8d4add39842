package mobi.garlavel.profile.settings.mvi.ui.platform.factory

import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.international.chooser.RegionChooseDialogFragment
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.util.platform.FragmentBuilder

/**
 * Builds the country chooser of the settings with the regions the user may pick.
 */
class RegionChooseFragmentBuilder @Inject constructor(
    private val regionCodes: List<RegionCode>
) : FragmentBuilder<RegionChooseDialogFragment>(RegionChooseDialogFragment::class) {

    override fun build(): Fragment = RegionChooseDialogFragment.instance(regionCodes)
}
