/*
 * Holds fixed base URLs for the API, event, geo-IP and log servers; the class is open, so a
 * subclass may override individual endpoints.
 */
package mobi.garlavel.config.ifunnyx

import mobi.garlavel.config.ServerEndpointsConfig

open class GarlaVelXServerEndpointsConfig : ServerEndpointsConfig {
    override val API_SERVER_URL: String = "https://api.app.example/v4/"
    override val DWH_SERVER_URL: String = "https://events.app.example/"
    override val GEO_IP_SERVER_URL: String = "https://geoip.app.example/"
    override val LOGS_SERVER_URL: String = "https://logs.app.example/"
}
