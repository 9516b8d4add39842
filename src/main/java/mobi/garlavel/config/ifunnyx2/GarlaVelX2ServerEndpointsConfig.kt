/*
 * Holds four server base URLs on one host, each ending in a slash; the class is open so a subclass
 * can override them.
 */
package mobi.garlavel.config.ifunnyx2

import mobi.garlavel.config.ServerEndpointsConfig

open class GarlaVelX2ServerEndpointsConfig : ServerEndpointsConfig {
    override val API_SERVER_URL = "https://api.mainsite.example/v4/"
    override val GEO_IP_SERVER_URL = "https://api.mainsite.example/"
    override val DWH_SERVER_URL = "https://api.mainsite.example/dwh/"
    override val LOGS_SERVER_URL = "https://api.mainsite.example/logs/"
}
