/*
 * Supplies the fixed settings for the German build of the app as a singleton implementing Config:
 * server endpoints, identifiers, legal links, login and feature flags, and URL patterns. Each
 * value is set once at initialization, and the three lambda-based providers ignore their argument.
 */
package mobi.garlavel.config.kekede

import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object KekeDEConfig : Config {

    override val serverEndpointsConfig: ServerEndpointsConfig = KekeDEServerEndpointsConfig()

    override val projectId: String = "6"

    override val regions: List<RegionCode> = listOf(RegionCode.GERMANY)

    /**
     * Stored as digits with no leading plus sign.
     */
    override val defaultCountryCode = "49"

    override val picturesSubfolder: String = "Keke"

    override val storeId: String = "de.kekememes"

    override val site: String = "funapp.example"

    override val tos: String = "https://funapp.example/app/terms"

    override val inappPrivacy: String = "https://funapp.example/docs/privacy_for_inapp"

    override val faq: String? = null

    override val isTwitterAuthEnabled: Boolean = false

    override val isAppleAuthEnabled: Boolean = true

    /**
     * The lambda's argument is discarded, so every call yields the same string.
     */
    override val userAgent: ProjectUserAgent =
        ProjectUserAgent { _ -> "FunXD" }

    override val analyticsProjectProvider: AnalyticsProjectProvider =
        AnalyticsProjectProvider { _ -> "FunXD" }

    override val instHashTransformationEnabled: Boolean = true

    override val regionHeaderConfig: RegionHeaderConfig =
        RegionHeaderConfig { _ -> "KekeDE" }

    override val guidelines: String? = null

    override val isFullMemeExperienceEnabled: Boolean = false

    override val isWizardSubscribeScreenEnabled: Boolean = false

    /**
     * These are raw regular-expression strings, so the escaped dot matches only a literal dot in
     * the host name.
     */
    override val patternBaseUrls: List<String> = listOf(
        """funapp\.example"""
    )

    override val linkifyPatternBaseUrls: List<String> = listOf(
        """funapp\.example"""
    )
}
