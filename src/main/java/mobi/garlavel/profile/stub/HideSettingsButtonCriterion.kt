package mobi.garlavel.profile.stub

import javax.inject.Inject
import mobi.garlavel.international.chooser.IRegionChooser

/**
 * The stub profile's settings only lets the user pick a region, so the button is hidden where no
 * region can be chosen.
 */
class HideSettingsButtonCriterion @Inject constructor(private val chooser: IRegionChooser) {

    fun isSettingsButtonHidden(): Boolean = !chooser.isRegionChoiseAvailable()
}
