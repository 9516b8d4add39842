/*
 * Supplies one fixed project configuration through the Config interface: server endpoints, a
 * single supported region, URL patterns, legal links, feature flags and naming callbacks. The
 * three private name functions are passed as function references into RegionHeaderConfig,
 * AnalyticsProjectProvider and ProjectUserAgent, which call them with a region. Every value here
 * is a constant, so the configuration never changes for the life of the process.
 */
package mobi.garlavel.config.whlsm

import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.rest.content.Region

object WhlsmConfig :
    Config {

    /**
     * Created once when the object initializes, so every read returns the same endpoints instance.
     */
    override val serverEndpointsConfig: ServerEndpointsConfig = WhlsmServerEndpointsConfig()
    override val regions: List<RegionCode> = listOf(RegionCode.USA)
    /**
     * The doubled backslash yields a single escaped dot in the string, so if it is used as a
     * regular expression the dot matches only a literal period.
     */
    override val linkifyPatternBaseUrls: List<String> = listOf("app\\.example")
    override val patternBaseUrls: List<String> = listOf("app\\.example")
    override val projectId: String = "4"
    override val instHashTransformationEnabled: Boolean = true
    override val picturesSubfolder: String = "WHLSM"
    override val tos: String = "https://app.example/app/terms"
    override val inappPrivacy: String = "https://app.example/docs/privacy_for_inapp"
    override val site: String = "app.example"
    override val guidelines: String? = null
    override val faq: String? = null
    override val regionHeaderConfig: RegionHeaderConfig =
        RegionHeaderConfig(::regionHeaderName)
    override val defaultCountryCode: String = "1"
    override val analyticsProjectProvider: AnalyticsProjectProvider =
        AnalyticsProjectProvider(::analyticsProjectName)
    override val userAgent: ProjectUserAgent =
        ProjectUserAgent(::userAgentProjectName)

    override val isFullMemeExperienceEnabled: Boolean = false
    override val isWizardSubscribeScreenEnabled: Boolean = false
    override val storeId: String = "com.example.app"
    override val isTwitterAuthEnabled: Boolean = false
    override val isAppleAuthEnabled: Boolean = true

    /**
     * The region argument is ignored, so any region, including null, gives the same name.
     */
    private fun analyticsProjectName(region: Region?): String {
        return "FunXD"
    }

    private fun regionHeaderName(region: Region?): String {
        return "WHLSM"
    }

    private fun userAgentProjectName(region: Region?): String {
        return "FunXD"
    }
}
