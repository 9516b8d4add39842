/*
 * Gives the German build its four server base URLs as constant strings, each ending in a slash.
 */
package mobi.garlavel.config.kekede

import mobi.garlavel.config.ServerEndpointsConfig

class KekeDEServerEndpointsConfig : ServerEndpointsConfig {
    override val API_SERVER_URL: String = "https://api.funapp.example/v4/"
    override val GEO_IP_SERVER_URL: String = "https://geoip.funapp.example/"
    override val DWH_SERVER_URL: String = "https://events.funapp.example/"
    override val LOGS_SERVER_URL: String = "https://logs.funapp.example/"
}
