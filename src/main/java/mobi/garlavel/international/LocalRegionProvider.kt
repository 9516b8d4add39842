/*
 * Resolves the device's region by matching the network country, then the default locale country,
 * against the regions in the current config, ending at UNKNOWN when neither matches.
 */
package mobi.garlavel.international

import android.telephony.TelephonyManager

import co.`milavia`.bricks.SoftAssert

import java.util.Locale

import javax.inject.Inject

import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.rest.content.Region

open class LocalRegionProvider @Inject constructor(
    private val telephonyManager: TelephonyManager
) {

    open fun provideRegion(): Region {
        // A throwing telephony call is reported through SoftAssert and treated like an unmatched
        // country.
        val networkCountryISO = runCatching { telephonyManager.networkCountryIso }
            .onFailure { SoftAssert.fail(it) }
            .getOrNull()
            ?.let { findRegionByCode(it) }

        // Falls back to the device locale when the network country is not a configured region
        val countryCodeRegion = if (networkCountryISO == null) {
            val country = runCatching { Locale.getDefault().country }
                .onFailure { SoftAssert.fail(it) }
                .getOrNull()
            country?.let { findRegionByCode(it) }
        } else networkCountryISO

        return Region(countryCodeRegion ?: RegionCode.UNKNOWN)
    }

    /**
     * Uppercases the input before the exact compare, so "de" finds a configured region whose
     * backendValue is "DE".
     */
    private fun findRegionByCode(country: String) =
        ConfigProvider.getCurrentConfig().regions.firstOrNull { it.backendValue == country.uppercase() }
}
