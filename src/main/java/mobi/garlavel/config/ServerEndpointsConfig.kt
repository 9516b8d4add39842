/*
 * Declares the server URL settings that a project config supplies. The four URL properties have no
 * default, while the pattern lists, the permalink provider and the three setup hooks default to
 * empty values or no-ops.
 */
package mobi.garlavel.config

import android.os.UserManager
import mobi.garlavel.config.endpoints.ServerEndpointsDelegate
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.international.manager.RegionManager

interface ServerEndpointsConfig {

    val GEO_IP_SERVER_URL: String

    val API_SERVER_URL: String

    val DWH_SERVER_URL: String

    val LOGS_SERVER_URL: String

    val patternBaseUrls: List<String>
        get() = emptyList()

    val linkifyPatternBaseUrls: List<String>
        get() = emptyList()

    /**
     * The default lambda ignores the region code and always yields an empty string.
     */
    val chatPermalinkUrlProvider: (regionCode: RegionCode?) -> String
        get() = { "" }

    fun initRegionManager(regionManager: RegionManager) {
    }

    fun initServerEndpointsDelegate(serverEndpoints: ServerEndpointsDelegate) {
    }

    fun checkAdmin(userManager: UserManager) {
    }
}
