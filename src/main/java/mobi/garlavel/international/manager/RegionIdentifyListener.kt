package mobi.garlavel.international.manager

import mobi.garlavel.rest.content.Region

interface RegionIdentifyListener {
    /**
     * The app's region is known.
     */
    fun onIdentifiedCountryComplete(country: Region)

    /**
     * The app's region changed from the one known before.
     */
    fun onIdentifiedCountryChanged(country: Region)
}
