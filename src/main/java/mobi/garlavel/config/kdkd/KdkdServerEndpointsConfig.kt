/*
 * Fixed base URLs for the API, geo-IP, DWH and logs servers; the class is open, so a subclass can
 * override them.
 */
package mobi.garlavel.config.kdkd

import mobi.garlavel.config.ServerEndpointsConfig

open class KdkdServerEndpointsConfig : ServerEndpointsConfig {
    override val API_SERVER_URL = "https://api.memes.example/v4/"
    override val GEO_IP_SERVER_URL = "https://geoip.memes.example/"
    override val DWH_SERVER_URL = "https://api.memes.example/dwh/"
    override val LOGS_SERVER_URL = "https://api.memes.example/logs/"
}
