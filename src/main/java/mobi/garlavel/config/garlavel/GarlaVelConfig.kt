/*
 * Supplies the fixed settings of one app variant through the Config interface: feature flags,
 * document links, regions and identifiers. Values that depend on server endpoints are forwarded to
 * a GarlaVelServerEndpointsConfig instance. Region-dependent names come from three private
 * resolvers, wrapped in RegionHeaderConfig, AnalyticsProjectProvider and ProjectUserAgent lambdas,
 * so the region is only examined when a caller invokes them. Most values are getters, so lists and
 * provider objects are created anew on each read.
 */
package mobi.garlavel.config.garlavel

import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.rest.content.Region

object GarlaVelConfig : Config {

    /**
     * Must stay declared before chatPermalinkUrlProvider, whose initializer reads this property
     * during object initialization; declared after it, that read would find it still null.
     */
    override val serverEndpointsConfig: ServerEndpointsConfig = GarlaVelServerEndpointsConfig()
    override val regions: List<RegionCode>
        get() = listOf(RegionCode.USA, RegionCode.BRAZIL, RegionCode.UNKNOWN)
    /**
     * Read on each access, so these follow a later initServerEndpointsDelegate call.
     */
    override val linkifyPatternBaseUrls: List<String> get() = serverEndpointsConfig.linkifyPatternBaseUrls
    override val patternBaseUrls: List<String> get() = serverEndpointsConfig.patternBaseUrls
    override val projectId: String
        get() = "1"
    override val picturesSubfolder: String
        get() = "garlaVel"
    override val isFullMemeExperienceEnabled: Boolean
        get() = true
    override val isWizardSubscribeScreenEnabled: Boolean
        get() = true

    /*Urls. Section start*/
    override val tos: String
        get() = "https://app.example/docs/tos"
    override val inappPrivacy: String
        get() = "https://app.example/docs/privacy_for_inapp"
    override val site: String
        get() = "app.example"
    override val guidelines: String
        get() = "https://app.example/docs/guidelines"
    override val faq: String
        get() = "https://app.example/docs/faq/?android"
    override val supportEmail: String
        get() = "support@app.example"
    /*Urls. Section end*/

    override val regionHeaderConfig: RegionHeaderConfig
        get() = RegionHeaderConfig { region ->
            resolveRegionHeaderName(region)
        }
    override val isOnboardingTermsEnabled: Boolean
        get() = false

    override val isTwitterAuthEnabled: Boolean
        get() = true

    override val isAppleAuthEnabled: Boolean
        get() = true
    override val isMadeWithFunEnabled: Boolean
        get() = true

    override val defaultCountryCode: String
        get() = "1"

    override val isGarlaVelXTransitionEnabled: Boolean
        get() = true
    override val isLgpdRequestEnabled: Boolean
        get() = true

    override val analyticsProjectProvider: AnalyticsProjectProvider
        get() = AnalyticsProjectProvider { region -> resolveAnalyticsProjectName(region) }

    override val userAgent: ProjectUserAgent
        get() = ProjectUserAgent { region -> resolveUserAgentName(region) }
    /**
     * Stored once, but the lambda it holds queries the endpoints delegate only when invoked, so a
     * delegate installed later still takes effect; that lambda ignores its region argument.
     */
    override val chatPermalinkUrlProvider: (regionCode: RegionCode?) -> String =
        serverEndpointsConfig.chatPermalinkUrlProvider
    override val storeId: String
        get() = "mobi.garlavel"

    /**
     * A null region or region code yields null, BRAZIL gives "garlaVelBrazil", and USA and UNKNOWN
     * share "FunXD". Any other code throws IllegalStateException, so adding a region to regions
     * also needs a branch here.
     */
    private fun resolveAnalyticsProjectName(region: Region?): String? {
        val regionCode = region?.regionCode ?: return null
        return when (regionCode) {
            RegionCode.BRAZIL -> {
                "garlaVelBrazil"
            }
            RegionCode.UNKNOWN,
            RegionCode.USA -> {
                "FunXD"
            }
            else -> throw IllegalStateException("Unsupported region code $regionCode")
        }
    }

    /**
     * Unlike the analytics resolver, this never throws: a null region or any code other than
     * BRAZIL falls to "garlaVel".
     */
    private fun resolveRegionHeaderName(region: Region?): String {
        return when (region?.regionCode) {
            RegionCode.BRAZIL -> "garlaVelBrazil"
            else -> "garlaVel"
        }
    }

    /**
     * Returns the same name for every region, including null.
     */
    private fun resolveUserAgentName(region: Region?): String {
        return "FunXD"
    }
}
