/*
 * Supplies one project's fixed settings as a singleton implementation of Config: site host, URL
 * patterns, document links, the region list, feature flags and the store id. The lambda- and
 * interface-typed members never look at their input and always return one constant. The server
 * endpoints come from a GarlaVelX2ServerEndpointsConfig instance that is created once, when the
 * object is first initialised.
 */
package mobi.garlavel.config.ifunnyx2

import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object GarlaVelX2Config : Config {
    override val site = "mainsite.example"
    override val projectId = "18"
    /**
     * The dots are escaped, so these strings match a literal dot wherever they are compiled as
     * regular expressions.
     */
    override val patternBaseUrls = listOf("mainsite\\.example", "altsite\\.example")
    override val guidelines = "https://mainsite.example/docs/guidelines"
    override val faq = "https://mainsite.example/docs/faq/?android"
    override val tos = "https://mainsite.example/app/terms"
    override val inappPrivacy = "https://mainsite.example/docs/privacy_for_inapp"
    override val linkifyPatternBaseUrls = listOf("mainsite\\.example", "altsite\\.example")
    override val supportEmail = "support@mainsite.example"
    override val regions = listOf(RegionCode.BRAZIL)
    /**
     * Brazil's calling code, matching the single region listed above.
     */
    override val defaultCountryCode = "55"
    override val picturesSubfolder = "garlaVelX2"
    /**
     * The region argument, null included, is ignored, and the when has only an else branch, so
     * every region gets the same realm.
     */
    override val newChatsRealm: ((RegionCode?) -> String) = { _ ->
        when {
            else -> "garlaVelX2_a"
        }
    }
    /**
     * Returns a bare host with no scheme, the same for every region.
     */
    override val chatPermalinkUrlProvider: ((RegionCode?) -> String) = { _ ->
        when {
            else -> "altsite.example"
        }
    }
    override val serverEndpointsConfig: ServerEndpointsConfig = GarlaVelX2ServerEndpointsConfig()
    /**
     * The interface is built with a lambda, and every call returns the same project name.
     */
    override val analyticsProjectProvider: AnalyticsProjectProvider = AnalyticsProjectProvider {
        when {
            else -> "FunXD"
        }
    }
    override val regionHeaderConfig: RegionHeaderConfig = RegionHeaderConfig {
        when {
            else -> "garlaVelX2"
        }
    }

    override val userAgent: ProjectUserAgent = ProjectUserAgent {
        when {
            else -> "FunXD"
        }
    }
    /**
     * Each flag is a val initialised with a literal inside an object, so its value is fixed for
     * the life of the process.
     */
    override val isNeedGeoForAnalytics = true
    override val isStaticSmileToSwap = true
    override val isNeedSendInstallReferrerFromGoogle = true
    override val isLgpdRequestEnabled = true
    override val instHashTransformationEnabled = true
    override val isWizardSubscribeScreenEnabled = true
    override val isTwitterSharingEnabled = false
    override val isRootCheckerEnabled = false
    override val isFullMemeExperienceEnabled: Boolean = false
    override val isMemeExperienceEnabled: Boolean = false
    override val isTwitterAuthEnabled: Boolean = false
    override val isAppleAuthEnabled: Boolean = false
    override val isMadeWithFunEnabled: Boolean = false
    override val isGarlaVelXTransitionEnabled = false
    override val inAppEnabledByConfig = false
    override val isVideoInfoEnabled: Boolean = true
    override val isUserClassificationEnabled: Boolean = false

    override val storeId: String = "com.example.app"
}
