/*
 * Builds a placeholder email address from a phone number, prefixed with a country code that is
 * chosen once from the current region.
 */
package mobi.garlavel.social.auth.register.ab

import javax.inject.Inject
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.international.manager.RegionManager

class AuthByPhoneUtils @Inject constructor(private val regionManager: RegionManager) {
    companion object {
        /**
         * Strips spaces, parentheses, plus signs and hyphens; for example, "+91 (98) 765-43"
         * becomes "919876543".
         */
        fun getPhoneWithoutExtras(phone: String)= phone.replace("[ ()+-]".toRegex(), "")
    }

    val countryCode: String by lazy {
        with(regionManager) {
            // A null region, or any region other than India, gets +92.
            if (currentRegion?.regionCode == RegionCode.INDIA) {
                "+91"
            } else {
                "+92"
            }
        }
    }

    fun getFakeEmailWithCountryCode(phone: String) : String {
        return "${getPhoneWithoutExtras(countryCode + phone)}@phoneuser.example"
    }
}
