/*
 * Builds the app's server base URLs and link-matching patterns from three inputs: an optional
 * endpoints delegate, an admin flag and the detected region. Callers inject these through
 * checkAdmin, initRegionManager and initServerEndpointsDelegate. Every getter recomputes on each
 * read, so an injection made later changes every result read after it. Each URL getter passes the
 * delegate's endpoint through resolveEndpoint and then appends a path for its service. With no
 * delegate set, both pattern lists fall back to ALL_DOMAINS.
 */
package mobi.garlavel.config.funxd

import android.os.UserManager
import mobi.garlavel.common.extensions.isAdmin
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.config.endpoints.ServerEndpointsDelegate
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.international.manager.RegionManager

open class FunXDServerEndpointsConfig : ServerEndpointsConfig {

    /**
     * Starts true, so until checkAdmin runs, delegate endpoints and the region-based default hosts
     * are used.
     */
    private var adminMode = true
    private var regionManager: RegionManager? = null
    private var serverEndpointsDelegate: ServerEndpointsDelegate? = null

    override fun checkAdmin(userManager: UserManager) {
        adminMode = userManager.isAdmin
    }

    override fun initRegionManager(regionManager: RegionManager) {
        this.regionManager = regionManager
    }

    override fun initServerEndpointsDelegate(serverEndpoints: ServerEndpointsDelegate) {
        this.serverEndpointsDelegate = serverEndpoints
    }

    /**
     * When serverEndpointsDelegate is unset, the safe call yields null and ALL_DOMAINS is returned
     * instead.
     */
    override val patternBaseUrls: List<String>
        get() = serverEndpointsDelegate?.buildPatternBaseUrls(
            defaultPatterns = ALL_DOMAINS,
            endpoint = resolveEndpoint(serverEndpointsDelegate?.getApiEndpoint())
        ) ?: ALL_DOMAINS

    override val linkifyPatternBaseUrls: List<String>
        get() = serverEndpointsDelegate?.buildLinkifyPatternBaseUrls(
            defaultPatterns = ALL_DOMAINS,
            endpoint = resolveEndpoint(serverEndpointsDelegate?.getApiEndpoint())
        ) ?: ALL_DOMAINS

    override val API_SERVER_URL: String
        get() {
            val endpoint = resolveEndpoint(serverEndpointsDelegate?.getApiEndpoint())
            return "$endpoint/v4/"
        }

    override val GEO_IP_SERVER_URL: String
        get() {
            val endpoint = resolveEndpoint(serverEndpointsDelegate?.getGeoIpEndpoint())
            return "$endpoint/"
        }

    override val LOGS_SERVER_URL: String
        get() {
            val endpoint = resolveEndpoint(serverEndpointsDelegate?.getLogsEndpoint())
            return "$endpoint/logs/"
        }

    override val DWH_SERVER_URL: String
        get() {
            val endpoint = resolveEndpoint(serverEndpointsDelegate?.getDwhEndpoint())
            return "$endpoint/dwh/"
        }

    /**
     * A new lambda is returned on each read. When a delegate is set, the region argument is
     * ignored and the delegate builds the URL from the resolved API endpoint. Otherwise Pakistan
     * maps to the -pk permalink base, and every other region, null included, maps to the default
     * base.
     */
    override val chatPermalinkUrlProvider: (region: RegionCode?) -> String
        get() = { region ->
            serverEndpointsDelegate
                ?.let { it.buildChatPermalinkUrlProvider(resolveEndpoint(it.getApiEndpoint())) }
                ?: if (region != RegionCode.PAKISTAN) FUNXD_PERMALINK_BASE_URL else FUNXD_PTASHORTVIDS_PERMALINK_BASE_URL
        }

    /**
     * A delegate-supplied endpoint is used only in admin mode. In admin mode a null endpoint falls
     * back to the Pakistan or the default API host. Outside admin mode the input is ignored and
     * DEFAULT_MICROAPPS_PATH is returned.
     */
    private fun resolveEndpoint(endpoint: String?): String {
        val resolvedEndpoint = if (adminMode) {
            endpoint ?: if (isPakistanRegion) FUNXD_PAKISTAN_API_URL else FUNXD_API_URL
        } else {
            DEFAULT_MICROAPPS_PATH
        }
        return resolvedEndpoint
    }

    private val isPakistanRegion: Boolean
        /**
         * Check if Pakistani audience is a target for current installed app.
         */
        get() {
            val pkRegionCode = RegionCode.PAKISTAN.backendValue
            // Prefers the current region's backend value, then the SIM region, then the network
            // provider region. Without a RegionManager, region stays null and the check returns
            // false.
            val region = regionManager?.let {
                it.currentRegion?.regionCode?.backendValue
                    ?: it.simRegion
                    ?: it.networkProviderRegion
            }
            return pkRegionCode == region
        }

    companion object {

        private const val FUNXD_API_URL = "https://api.videoapp.example"
        private const val FUNXD_PAKISTAN_API_URL = "https://api.videoapp-pk.example"
        private const val FUNXD_PERMALINK_BASE_URL = "videoapp.example/c/"
        private const val FUNXD_PTASHORTVIDS_PERMALINK_BASE_URL = "videoapp-pk.example/c/"
        private const val DEFAULT_MICROAPPS_PATH = "https://localhost.co"

        /**
         * The escaped dots make these regex patterns; they are the fallback for both pattern
         * lists.
         */
        private val ALL_DOMAINS = listOf(
            "videoapp\\.example",
            "videoapp-pk\\.example",
        )
    }
}
