/*
 * Builds each server URL and link pattern on every read, from a ServerEndpointsDelegate if one has
 * been set and from a built-in API host otherwise. The delegate is the only mutable state.
 * initServerEndpointsDelegate may be called at any time; each later read uses the new delegate,
 * while values already returned stay as they were.
 */
package mobi.garlavel.config.yepp

import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.config.endpoints.ServerEndpointsDelegate
import mobi.garlavel.international.domain.RegionCode

open class YeppServerEndpointsConfig : ServerEndpointsConfig {

    companion object {
        /**
         * The backslash escapes the dot, so as a regular expression the entry matches a literal
         * dot.
         */
        private val defaultBaseUrls = listOf(
            "app-site\\.example"
        )
    }

    /**
     * A null endpoint, whether from a missing delegate or from the delegate itself, is replaced by
     * the default API host.
     */
    private fun getApiDefaultOr(apiUrl: String?): String {
        return apiUrl ?: "https://api.app-site.example"
    }

    private var endpointsDelegate: ServerEndpointsDelegate? = null

    override val API_SERVER_URL: String
        get() {
            val apiEndpoint = endpointsDelegate?.getApiEndpoint()
            // For an endpoint E this yields E/v4/; the other URL getters differ only in the suffix
            // they append.
            return "${getApiDefaultOr(apiEndpoint)}/v4/"
        }

    override val GEO_IP_SERVER_URL: String
        get() {
            val apiEndpoint = endpointsDelegate?.getGeoIpEndpoint()
            return "${getApiDefaultOr(apiEndpoint)}/"
        }

    override val DWH_SERVER_URL: String
        get() {
            val apiEndpoint = endpointsDelegate?.getDwhEndpoint()
            return "${getApiDefaultOr(apiEndpoint)}/dwh/"
        }

    override val LOGS_SERVER_URL: String
        get() {
            val apiEndpoint = endpointsDelegate?.getLogsEndpoint()
            return "${getApiDefaultOr(apiEndpoint)}/logs/"
        }

    override val linkifyPatternBaseUrls: List<String>
        get() {
            val result = endpointsDelegate?.buildLinkifyPatternBaseUrls(
                defaultPatterns = defaultBaseUrls,
                endpoint = getApiDefaultOr(endpointsDelegate?.getApiEndpoint())
            )
            // Without a delegate, or when the builder returns null, the shared default list itself
            // is returned.
            return result ?: defaultBaseUrls
        }

    override val patternBaseUrls: List<String>
        get() {
            val result = endpointsDelegate?.buildPatternBaseUrls(
                defaultPatterns = defaultBaseUrls,
                endpoint = getApiDefaultOr(endpointsDelegate?.getApiEndpoint())
            )
            return result ?: defaultBaseUrls
        }

    /**
     * Each read builds a fresh lambda that checks the delegate only when invoked and ignores its
     * RegionCode. The fallback without a scheme applies when there is no delegate or when the
     * delegate returns null.
     */
    override val chatPermalinkUrlProvider: (RegionCode?) -> String
        get() = {
            endpointsDelegate?.buildChatPermalinkUrlProvider(getApiDefaultOr(endpointsDelegate?.getApiEndpoint()))
                ?: "app-site.example/c/"
        }

    override fun initServerEndpointsDelegate(
        serverEndpoints: ServerEndpointsDelegate
    ) {
        endpointsDelegate = serverEndpoints
    }
}
