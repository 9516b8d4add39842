/*
 * Holds the base URLs for the API, geo-IP, event and log servers; the API base includes a version
 * path segment.
 */
package mobi.garlavel.config.memes99

import mobi.garlavel.config.ServerEndpointsConfig

class Memes99ServerEndpointsConfig : ServerEndpointsConfig {

    override val API_SERVER_URL = "https://api.sample.example/v4/"
    override val GEO_IP_SERVER_URL = "https://geoip.sample.example/"
    override val DWH_SERVER_URL = "https://events.sample.example/"
    override val LOGS_SERVER_URL = "https://logs.sample.example/"
}
