/*
 * Keys of the fields read from the stored endpoints JSON.
 */
package mobi.garlavel.config.endpoints

internal enum class ServerEndpoint(
        val key: String
) {

    API("api"),
    DWH("dwh"),
    GEOIP("geoip"),
    LOGS("logs")
}
