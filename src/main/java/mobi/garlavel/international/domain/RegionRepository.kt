/*
 * Persists three separate regions, geo-IP, local and real-IP, as objects in Prefs, each under its
 * own fixed key, and reads each back through a nullable Region getter.
 */
package mobi.garlavel.international.domain

import javax.inject.Inject

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.rest.content.Region

open class RegionRepository @Inject constructor(
    private val prefs: Prefs
) {

    open fun setGeoIpRegion(region: Region) {
        prefs.putObject("PREF_COUNTRY", region)
    }

    open val geoIpRegion: Region?
        get() = prefs.getObject("PREF_COUNTRY", Region::class.java)

    open fun setLocalRegion(region: Region) {
        prefs.putObject("mobi.garlavel.app.Prefs.PREF_LOCAL_COUNTRY", region)
    }

    open val localRegion: Region?
        get() = prefs.getObject("mobi.garlavel.app.Prefs.PREF_LOCAL_COUNTRY", Region::class.java)

    /**
     * Only this setter takes a nullable region, and it hands null straight to Prefs.
     */
    open fun setRealIpRegion(region: Region?) {
        prefs.putObject("mobi.garlavel.app.Prefs.PREF_REAL_IP_COUNTRY", region)
    }

    open val realIpRegion: Region?
        get() = prefs.getObject("mobi.garlavel.app.Prefs.PREF_REAL_IP_COUNTRY", Region::class.java)
}
