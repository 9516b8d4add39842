/*
 * Holds this project's four base server URLs and exposes each one through the matching
 * ServerEndpointsConfig property getter.
 */
package mobi.garlavel.config.whlsm

import mobi.garlavel.config.ServerEndpointsConfig

class WhlsmServerEndpointsConfig :
    ServerEndpointsConfig {

    /**
     * Only the API URL carries a version path; all four URLs end with a slash.
     */
    private val apiServerUrl: String = "https://api.app.example/v4/"
    private val geoIpServerUrl: String = "https://geoip.app.example/"
    private val dwhServerUrl: String = "https://events.app.example/"
    private val logsServerUrl: String = "https://logs.app.example/"

    override val API_SERVER_URL get() = apiServerUrl

    override val DWH_SERVER_URL get() = dwhServerUrl

    override val GEO_IP_SERVER_URL get() = geoIpServerUrl

    override val LOGS_SERVER_URL get() = logsServerUrl
}
