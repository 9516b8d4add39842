/*
 * Provides the fixed settings of the kdkd project as a singleton implementing Config: feature
 * toggles, legal and support links, link-matching patterns, the region list, identifiers and
 * server endpoints. Callers read the values through the Config interface, and each value is set
 * once when the object is first used. A few settings are small lambdas or functional-interface
 * instances that return a fixed string, whatever they are given.
 */
package mobi.garlavel.config.kdkd

import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object KdkdConfig : Config {

    override val inAppEnabledByConfig: Boolean = false
    override val featuredCollectiveTabsInMenuEnabled: Boolean = false
    override val recommendedByDefault: Boolean = false
    override val instHashTransformationEnabled: Boolean = true
    override val defaultCountryCode: String = ""
    override val faq = "https://memes.example/docs/faq/?android"
    override val guidelines = "https://memes.example/docs/guidelines"
    override val inappPrivacy = "https://memes.example/app/privacy"
    /**
     * Each entry is a regular expression, so the backslash makes the dot match only a literal dot,
     * not any character.
     */
    override val linkifyPatternBaseUrls = listOf("memes\\.example")
    override val patternBaseUrls = listOf("memes\\.example")
    override val picturesSubfolder = "kdkd"
    override val projectId = "20"
    /**
     * Turkey is the only region listed for this project.
     */
    override val regions: List<RegionCode> = listOf(RegionCode.TURKEY)
    /**
     * Built once when the object is first used, so every reader shares the same endpoint instance.
     */
    override val serverEndpointsConfig: ServerEndpointsConfig = KdkdServerEndpointsConfig()
    override val site = "memes.example"
    override val supportEmail = "support@memes.example"
    override val tos = "https://memes.example/app/terms"
    override val storeId = "com.telralio.kdkd"
    /**
     * The user agent and the analytics project are functional-interface lambdas that return the
     * same string on every call.
     */
    override val userAgent = ProjectUserAgent { "FunXD" }
    override val analyticsProjectProvider = AnalyticsProjectProvider { "FunXD" }
    override val chatPermalinkUrlProvider = Config.PUBLIC_TEST_CHAT_PERMALINK_URL
    /**
     * The custom getter hands out a new lambda on each read; it ignores its argument, so every
     * region, null included, maps to the same realm name.
     */
    override val newChatsRealm: (RegionCode?) -> String
        get() = { _: RegionCode? -> "kdkd" }
    override val regionHeaderConfig = RegionHeaderConfig { "KDKD" }
    override val hideRateAppItem = false
    override val hideSupportFAQItem = true
    override val isMadeWithFunEnabled = false
    /**
     * Together with the next two flags, this turns on all three privacy-request types.
     */
    override val isCCPARequestEnabled = true
    override val isGDPRRequestEnabled = true
    override val isLgpdRequestEnabled = true
    override val isGarlaVelXTransitionEnabled = false
    override val isOnboardingTermsEnabled = true
    override val isStaticSmileToSwap = true
    override val isNeedSendInstallReferrerFromGoogle = true
    override val isNeedGeoForAnalytics = true
    override val isVideoInfoEnabled = true
    override val isExploreEnabled = true
    override val isNeedToTransformInstallationForOldUsers = true
    override val isRootCheckerEnabled = false
    override val isMemeExperienceEnabled = false
    override val isFullMemeExperienceEnabled = false
    override val isWizardSubscribeScreenEnabled = false
    override val isUserClassificationEnabled = false
    override val isTwitterAuthEnabled = false
    override val isTwitterSharingEnabled = false
    override val isAppleAuthEnabled = false
    override val isOdnoklassnikiEnabled = false
    override val isVkEnabled = false
    override val isLinkedInSharingEnabled = false
}
