package mobi.garlavel.gallery.permissions.geo

/**
 * Asks for the location permission from the gallery, when the popup manager says it is time.
 */
interface GeoPermissionController {

    fun attach()

    fun detach()
}
