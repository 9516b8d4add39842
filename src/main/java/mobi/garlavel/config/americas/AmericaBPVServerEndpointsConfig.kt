/*
 * AmericaBPVServerEndpointsConfig builds this build's server URLs, either from an optional
 * ServerEndpointsDelegate or from a fixed default API host. Until initServerEndpointsDelegate
 * runs, every getter uses the default host and the single default pattern. After that, each read
 * asks the delegate again, and any endpoint it returns as null falls back to the default API host.
 * Nothing is cached, so a delegate set later affects the next read. DWH, geo-IP and logs also fall
 * back to the API host rather than separate defaults.
 */
package mobi.garlavel.config.americas

import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.config.endpoints.ServerEndpointsDelegate
import mobi.garlavel.international.domain.RegionCode

class AmericaBPVServerEndpointsConfig : ServerEndpointsConfig {

    private var endpointsDelegate: ServerEndpointsDelegate? = null

    override val linkifyPatternBaseUrls: List<String>
        get() {
            // With no delegate the safe call yields null, so the default pattern list is returned.
            return endpointsDelegate?.buildLinkifyPatternBaseUrls(
                defaultBaseUrlPatterns,
                endpointsDelegate?.getApiEndpoint().orDefault(getDefaultApiEndpoint())
            ) ?: defaultBaseUrlPatterns
        }

    override val patternBaseUrls: List<String>
        get() {
            return endpointsDelegate?.buildPatternBaseUrls(
                defaultBaseUrlPatterns,
                endpointsDelegate?.getApiEndpoint().orDefault(getDefaultApiEndpoint())
            ) ?: defaultBaseUrlPatterns
        }

    override val API_SERVER_URL: String
        get() {
            return "${endpointsDelegate?.getApiEndpoint().orDefault(getDefaultApiEndpoint())}/v4/"
        }

    /**
     * Each read returns a new lambda that looks up the delegate when invoked and ignores its
     * RegionCode argument.
     */
    override val chatPermalinkUrlProvider: (RegionCode?) -> String
        get() = {
            endpointsDelegate?.buildChatPermalinkUrlProvider(
                endpointsDelegate?.getApiEndpoint().orDefault(getDefaultApiEndpoint())
            ) ?: "photo-app.example/c/"
        }

    override val DWH_SERVER_URL: String
        get() {
            return "${endpointsDelegate?.getDwhEndpoint().orDefault(getDefaultApiEndpoint())}/dwh/"
        }

    override val GEO_IP_SERVER_URL: String
        get() = "${endpointsDelegate?.getGeoIpEndpoint().orDefault(getDefaultApiEndpoint())}/"

    override val LOGS_SERVER_URL: String
        get() = "${endpointsDelegate?.getLogsEndpoint().orDefault(getDefaultApiEndpoint())}/logs/"

    private fun String?.orDefault(default: String): String = this ?: default

    /**
     * This replaces any earlier delegate, so the last call wins.
     */
    override fun initServerEndpointsDelegate(serverEndpoints: ServerEndpointsDelegate) {
        this.endpointsDelegate = serverEndpoints
    }

    private fun getDefaultApiEndpoint(): String = "https://api.photo-app.example"

    companion object {
        /**
         * The backslash escapes the dot so that, used as a regular expression, it matches only a
         * literal dot.
         */
        private val defaultBaseUrlPatterns = listOf("photo-app\\.example")
    }
}
