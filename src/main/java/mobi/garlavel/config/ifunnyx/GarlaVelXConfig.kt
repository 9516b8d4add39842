/*
 * Supplies one fixed build configuration by implementing Config with constants: server endpoints,
 * the single supported region, link-matching patterns, store and legal URLs, contact details and
 * feature toggles. Values are set once on the object's first use and never change, so every caller
 * shares the same instance. The user-agent, region-header and analytics providers each wrap a
 * private helper that returns a fixed name, whatever region is passed.
 */
package mobi.garlavel.config.ifunnyx

import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.rest.content.Region

object GarlaVelXConfig : Config {
    /**
     * One endpoints instance is created when the object initializes and is shared by all readers
     * of this config.
     */
    override val serverEndpointsConfig: ServerEndpointsConfig = GarlaVelXServerEndpointsConfig()
    override val regions: List<RegionCode> = listOf(RegionCode.USA)
    /**
     * The backslash escapes the dot, so if an entry is used as a regular expression fragment it
     * matches only a literal dot rather than any character.
     */
    override val linkifyPatternBaseUrls: List<String> = listOf("app\\.example")
    override val patternBaseUrls: List<String> = listOf("app\\.example")
    override val projectId: String = "1001"
    override val storeId: String = "com.example.app"
    override val picturesSubfolder: String = "garlaVelX"
    override val tos: String = "https://app.example/app/terms-x"
    override val inappPrivacy: String = "https://app.example/app/privacy-x"
    override val site: String = "app.example"
    override val guidelines: String = "https://app.example/docs/guidelines"
    override val faq: String = "https://app.example/docs/faq-x/?android"
    override val defaultCountryCode: String = "1"
    override val inAppEnabledByConfig: Boolean = false
    override val instHashTransformationEnabled: Boolean = true
    override val isAppleAuthEnabled: Boolean = false
    override val isFullMemeExperienceEnabled: Boolean = true
    override val isMadeWithFunEnabled: Boolean = true
    override val isOnboardingTermsEnabled: Boolean = false
    override val isTwitterAuthEnabled: Boolean = false
    override val isUserClassificationEnabled: Boolean = false
    override val isWizardSubscribeScreenEnabled: Boolean = true
    /**
     * Each provider is built from a lambda whose `it` is the caller's region, which is passed
     * through unchanged to the matching helper below.
     */
    override val userAgent: ProjectUserAgent = ProjectUserAgent { userAgentAppName(it) }
    override val supportEmail: String = "support@app.example"
    override val regionHeaderConfig: RegionHeaderConfig = RegionHeaderConfig { headerAppName(it) }
    override val analyticsProjectProvider: AnalyticsProjectProvider = AnalyticsProjectProvider { defaultAppName(it) }
    /**
     * The region argument is ignored: every region gets the same chat permalink base, to which the
     * chat's name is appended.
     */
    override val chatPermalinkUrlProvider: (RegionCode?) -> String = { "app.example/c/" }

    /**
     * All three name helpers ignore the region, so every region gets the same name; analytics
     * reports "garlaVel" while the region header sends "garlaVelX".
     */
    private fun defaultAppName(region: Region?): String {
        return "garlaVel"
    }

    private fun headerAppName(region: Region?): String {
        return "garlaVelX"
    }

    /**
     * This name differs from both the header and analytics names, so the three identifiers are not
     * interchangeable.
     */
    private fun userAgentAppName(region: Region?): String {
        return "FunXD"
    }
}
