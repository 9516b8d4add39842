/*
 * Endpoint getters default to null, while the builders derive values from an endpoint's last two
 * host labels through extension helpers.
 */
package mobi.garlavel.config.endpoints

interface ServerEndpointsDelegate {

    fun getApiEndpoint(): String? = null

    fun getDwhEndpoint(): String? = null

    fun getGeoIpEndpoint(): String? = null

    fun getLogsEndpoint(): String? = null

    fun buildChatPermalinkUrlProvider(endpoint: String): String =
            domainLastPath(endpoint) + "/c/"

    fun buildLinkifyPatternBaseUrls(
            defaultPatterns: List<String>,
            endpoint: String
    ): List<String> = buildPatternUrls(defaultPatterns, endpoint)

    /**
     * Returns a copy of the defaults with example\.com appended as a regex.
     */
    fun buildPatternBaseUrls(
            defaultPatterns: List<String>,
            endpoint: String
    ): List<String> = buildPatternUrls(defaultPatterns, endpoint)
}
