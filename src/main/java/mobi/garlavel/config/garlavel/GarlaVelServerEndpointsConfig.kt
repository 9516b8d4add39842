/*
 * Builds server URLs and link-matching patterns from an optional ServerEndpointsDelegate. It falls
 * back to fixed defaults while no delegate is set or when the delegate returns null. Every
 * property is a getter, so values follow the delegate installed by the most recent
 * initServerEndpointsDelegate call.
 */
package mobi.garlavel.config.garlavel

import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.config.endpoints.ServerEndpointsDelegate
import mobi.garlavel.international.domain.RegionCode

open class GarlaVelServerEndpointsConfig : ServerEndpointsConfig {

    //patterns must contain "\\" before each dot "."
    override val linkifyPatternBaseUrls: List<String>
        get() = endpointsDelegate?.buildLinkifyPatternBaseUrls(
            defaultLinkifyPatternBaseUrls,
            apiEndpointOrDefault(endpointsDelegate?.getApiEndpoint())
        ) ?: defaultLinkifyPatternBaseUrls
    //patterns must contain "\\" before each dot "."
    override val patternBaseUrls: List<String>
        get() = endpointsDelegate?.buildPatternBaseUrls(
            defaultPatternBaseUrls,
            apiEndpointOrDefault(endpointsDelegate?.getApiEndpoint())
        ) ?: defaultPatternBaseUrls
    override val API_SERVER_URL: String
        get() = "${apiEndpointOrDefault(endpointsDelegate?.getApiEndpoint())}/v4/"
    /**
     * Each read returns a new lambda that ignores its region argument and queries the delegate at
     * call time, not at read time.
     */
    override val chatPermalinkUrlProvider: (RegionCode?) -> String
        get() = {
            endpointsDelegate?.buildChatPermalinkUrlProvider(
                apiEndpointOrDefault(
                    endpointsDelegate?.getApiEndpoint()
                )
            ) ?: "app.example/c/"
        }
    override val DWH_SERVER_URL: String
        get() = "${apiEndpointOrDefault(endpointsDelegate?.getDwhEndpoint())}/dwh/"

    override val GEO_IP_SERVER_URL: String
        get() = "${apiEndpointOrDefault(endpointsDelegate?.getGeoIpEndpoint())}/"

    override val LOGS_SERVER_URL: String
        get() = "${apiEndpointOrDefault(endpointsDelegate?.getLogsEndpoint())}/logs/"
    private var endpointsDelegate: ServerEndpointsDelegate? = null

    /**
     * A second call replaces the earlier delegate, and nothing here resets it back to null.
     */
    override fun initServerEndpointsDelegate(serverEndpoints: ServerEndpointsDelegate) {
        this.endpointsDelegate = serverEndpoints
    }

    private fun apiEndpointOrDefault(endpoint: String?) = endpoint ?: "https://api.app.example"

    /**
     * Escaped dots make these match only a literal dot when they are used as regular expressions.
     */
    companion object {
        //patterns must contain "\\" before each dot "."
        private val defaultPatternBaseUrls = listOf("app\\.example", "br\\.app\\.example")
        //patterns must contain "\\" before each dot "."
        private val defaultLinkifyPatternBaseUrls = listOf("app\\.example")
    }
}
