/*
 * AmericaBPVConfig is a single shared Config object that holds the fixed settings for a build
 * serving only the USA. These settings cover feature flags, legal links, the chat realm, analytics
 * and user-agent labels, and the store id. Network addresses come from one
 * AmericaBPVServerEndpointsConfig created when the object initializes. The URL pattern lists and
 * the chat permalink provider forward to that instance, so they change once it receives a
 * delegate. Stored fields and constant-returning getters behave the same to callers.
 */
package mobi.garlavel.config.americas

import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object AmericaBPVConfig : Config {

    override val instHashTransformationEnabled: Boolean = true
    override val picturesSubfolder = "americasbestpics"
    /**
     * The lambda ignores its RegionCode argument, so every region, including null, gets the same
     * realm string.
     */
    override val newChatsRealm: (RegionCode?) -> String = { "co.milavia.chat.abpv" }
    override val tos = "https://photo-app.example/app/terms"
    override val isRootCheckerEnabled: Boolean = false
    override val isFullMemeExperienceEnabled = false
    override val isWizardSubscribeScreenEnabled: Boolean = false
    override val inappPrivacy = "https://photo-app.example/docs/privacy_for_inapp"
    override val site: String = "photo-app.example"
    override val guidelines: String = "https://photo-app.example/docs/webguidelines"
    override val regionHeaderConfig = RegionHeaderConfig { "AmericaBPV" }
    override val isAppleAuthEnabled = true
    override val defaultCountryCode = "1"
    override val likeButtonEnabled = true
    override val featuredCollectiveTabsInMenuEnabled = true
    override val analyticsProjectProvider = AnalyticsProjectProvider { "FunXD" }
    override val userAgent = ProjectUserAgent { "FunXD" }
    override val isUserClassificationEnabled: Boolean = false
    override val isNeedSendInstallReferrerFromGoogle: Boolean
        get() = true

    /**
     * This is the only endpoints instance, and initServerEndpointsDelegate must be called on it
     * for delegate endpoints to apply. It must stay declared above chatPermalinkUrlProvider, which
     * reads it during object initialization and would find it still null if placed earlier.
     */
    override val serverEndpointsConfig: ServerEndpointsConfig =
        AmericaBPVServerEndpointsConfig()
    override val isNeedSaveToDownloads = true
    /**
     * USA is the only region listed, so any region choice here has one option.
     */
    override val regions = listOf(
        RegionCode.USA
    )
    override val isVideoInfoEnabled = true

    override val isVerticalFeedEnabled = true
    override val isBlockingUserEnabled: Boolean
        get() = true

    /**
     * Read on each access, so both lists follow a later initServerEndpointsDelegate call.
     */
    override val patternBaseUrls get() = serverEndpointsConfig.patternBaseUrls
    override val linkifyPatternBaseUrls get() = serverEndpointsConfig.linkifyPatternBaseUrls
    /**
     * Like the lists above, the stored lambda reads the delegate each time it runs, so it
     * reflects a delegate set later.
     */
    override val chatPermalinkUrlProvider =
        serverEndpointsConfig.chatPermalinkUrlProvider
    override val projectId: String
        get() = "8"
    /**
     * Null means this build has no FAQ link, so readers of faq must handle its absence.
     */
    override val faq: String?
        get() = null
    override val isTwitterAuthEnabled: Boolean
        get() = false
    override val storeId: String
        get() = "com.americasbestpics"
    override val isOnboardingTermsEnabled: Boolean
        get() = false
    override val isFirebasePerformanceEnabled: Boolean
        get() = true

}
