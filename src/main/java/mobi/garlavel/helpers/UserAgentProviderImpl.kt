/*
 * Builds the user agent from two parts. The prefix comes from the current config for the suggested
 * region and is read on each call. The device suffix is computed once.
 */
package mobi.garlavel.helpers

import android.os.Build
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.manager.RegionManager

class UserAgentProviderImpl(private val regionManager: RegionManager) : UserAgentProvider {

    /**
     * Produces a string shaped like "/9.19.4(1161501) Android/<release> (<brand>; <model>;
     * <manufacturer>)"; it is fixed after first use, so later version name changes never appear in
     * it.
     */
    private val userAgentSuffix: Lazy<String> = lazy {
        String.format(
            "/%s(%s) %s/%s (%s; %s; %s)",
            VersionNameProvider.versionName,
            1161501,
            "Android",
            Build.VERSION.RELEASE,
            Build.BRAND,
            Build.MODEL,
            Build.MANUFACTURER
        )
    }

    override fun getUserAgent(): String {
        val suggestedRegion = regionManager.suggestedRegion
        return ConfigProvider.getCurrentConfig().userAgent(suggestedRegion) + getUserAgentSuffix()
    }

    private fun getUserAgentSuffix(): String = userAgentSuffix.value

    companion object {
        @Deprecated(message = "Not use. Only for a backward compatibility.")
        const val USER_AGENT_PLATFORM = "Android"
    }
}
