/*
 * Decides whether a given region is kept or replaced by the default UNKNOWN region, depending on
 * whether the current config lists its code.
 */
package mobi.garlavel.international.chooser

import javax.inject.Inject

import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.rest.content.Region

class RegionChooser @Inject constructor() : IRegionChooser {

    override fun makeAChoise(region: Region): RegionChooseAction = when {
        ConfigProvider.getCurrentConfig().regions.contains(region.regionCode) -> RegionChooseAction.CHOOSE_GIVEN
        else -> RegionChooseAction.CHOOSE_DEFAULT
    }

    override fun getDefaultRegion() = Region(RegionCode.UNKNOWN)

    /**
     * Always false, so no manual region choice is offered.
     */
    override fun isRegionChoiseAvailable() =
            false
}
