/*
 * Supplies a project-id request header whose value comes from mapping the region manager's
 * suggested region through the current config.
 */
package mobi.garlavel.rest.retrofit

import co.`milavia`.bricks.nets.rest.RestHeaderProvider

import javax.inject.Inject

import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.manager.RegionManager

class RegionHeaderProvider @Inject constructor(private val regionManager: RegionManager) : RestHeaderProvider() {

    override fun getValue(): String {
        val region = regionManager.suggestedRegion
        // The config is fetched on every call, so a config switch changes the header value on the
        // next request.
        return ConfigProvider.getCurrentConfig().regionHeaderConfig.invoke(region)
    }

    override fun getName(): String = DEFAULT_NAME

    override fun isActual(): Boolean = true

    companion object {
        private const val DEFAULT_NAME = "garlaVel-Project-Id"
    }
}
