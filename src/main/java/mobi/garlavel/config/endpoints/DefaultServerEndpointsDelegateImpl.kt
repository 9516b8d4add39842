/*
 * Serves each endpoint from prefs through the extension readers, overriding the interface defaults
 * of null.
 */
package mobi.garlavel.config.endpoints

import mobi.garlavel.app.prefs.Prefs

class DefaultServerEndpointsDelegateImpl(
        private val prefs: Prefs
) : ServerEndpointsDelegate {

    /**
     * Null when no entry is stored or it is empty.
     */
    override fun getApiEndpoint(): String? = getApiEndpoint(prefs)

    override fun getDwhEndpoint(): String? = getDwhEndpoint(prefs)

    override fun getGeoIpEndpoint(): String? = getGeoipEndpoint(prefs)

    override fun getLogsEndpoint(): String? = getLogsEndpoint(prefs)
}
