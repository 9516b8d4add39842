package mobi.garlavel.international.chooser

import mobi.garlavel.rest.content.Region

/**
 * Decides the region the app works in from the one the geo-IP lookup found.
 */
interface IRegionChooser {
    fun makeAChoise(region: Region): RegionChooseAction

    fun getDefaultRegion(): Region

    fun isRegionChoiseAvailable(): Boolean
}
