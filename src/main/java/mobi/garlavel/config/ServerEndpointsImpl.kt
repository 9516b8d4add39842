/*
 * Resolves server endpoint URLs by reading ConfigProvider.currentConfig on each call, so the
 * results follow whichever config is current rather than one captured at construction.
 * Construction runs the config's setup hooks once.
 */
package mobi.garlavel.config

import android.os.UserManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.config.endpoints.DefaultServerEndpointsDelegateImpl
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.rest.retrofit.ServerEndpoints

open class ServerEndpointsImpl(
    regionManager: RegionManager,
    private val prefs: Prefs,
    userManager: UserManager
) : ServerEndpoints {

    override fun customApiEndpoint(): String {
        // A stored preference string overrides the configured API URL. When nothing is stored this
        // returns null, and the elvis then falls back to API_SERVER_URL.
        val endpoint = prefs.getString("prefs.debug_panel.api_endpoint", null)
        return endpoint ?: ConfigProvider.currentConfig.serverEndpointsConfig.API_SERVER_URL
    }

    override fun apiEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.API_SERVER_URL

    override fun dwhEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.DWH_SERVER_URL

    override fun geoEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.GEO_IP_SERVER_URL

    override fun googleAuthEndpoint(): String =
        "https://accounts.google.com/"

    override fun googlePeopleEndpoint(): String =
        "https://people.googleapis.com/"

    override fun logsEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.LOGS_SERVER_URL

    /**
     * Returns the same value as apiEndpoint; the preference override is not consulted here.
     */
    override fun prodApiEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.API_SERVER_URL

    /**
     * Runs the hooks in a fixed order: region manager, then a DefaultServerEndpointsDelegateImpl
     * built over prefs, then the admin check. regionManager and userManager are plain constructor
     * parameters and are used only here.
     */
    init {
        with(ConfigProvider.currentConfig.serverEndpointsConfig) {
            initRegionManager(regionManager)
            initServerEndpointsDelegate(DefaultServerEndpointsDelegateImpl(prefs))
            checkAdmin(userManager)
        }
    }

    companion object
}
