/*
 * Supplies fixed base URLs for the API, geo-IP, DWH and logs servers of ServerEndpointsConfig; the
 * class is open, so a subclass may override any of them.
 */
package mobi.garlavel.config.idp

import mobi.garlavel.config.ServerEndpointsConfig

open class IdpServerEndpointsConfig : ServerEndpointsConfig {
    override val API_SERVER_URL = "https://api.memeapp.example/v4/"
    override val GEO_IP_SERVER_URL = "https://geoip.memeapp.example/"
    override val DWH_SERVER_URL = "https://api.memeapp.example/dwh/"
    override val LOGS_SERVER_URL = "https://api.memeapp.example/logs/"
}
