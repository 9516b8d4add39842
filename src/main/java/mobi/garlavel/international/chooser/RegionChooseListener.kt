package mobi.garlavel.international.chooser

import mobi.garlavel.rest.content.Region

/**
 * Hears what the user did with the region chooser.
 */
interface RegionChooseListener {

    fun onRegionChosen(country: Region)

    fun onRegionChooserCanceled()
}
