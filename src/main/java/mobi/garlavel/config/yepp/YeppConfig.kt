/*
 * Supplies the fixed settings of a build that serves only the USA region: legal page links, store
 * and project identifiers, feature flags, and naming lambdas that ignore their region argument.
 * Every server-related value comes from the single YeppServerEndpointsConfig held in
 * serverEndpointsConfig. Those values use built-in defaults until initServerEndpointsDelegate is
 * called on that instance, and follow its delegate afterwards. The remaining values are constants
 * fixed when the object first initializes.
 */
package mobi.garlavel.config.yepp

import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

/**
 * Properties initialize in declaration order, so serverEndpointsConfig must stay above
 * chatPermalinkUrlProvider, which is copied from it. Moved below it, it would still be null when
 * read, and initialization would throw.
 */
object YeppConfig : Config {

    override val regions: List<RegionCode> = listOf(
        RegionCode.USA
    )

    override val inappPrivacy: String = "https://app-site.example/app/privacy"
    override val tos: String = "https://app-site.example/app/terms"
    override val guidelines: String = "https://app-site.example/docs/webguidelines"
    /**
     * Of the page links here, only faq is nullable, and it is set to null, so readers of Config
     * get no FAQ page from this build.
     */
    override val faq: String? = null
    override val hideRateAppItem: Boolean = true
    override val recommendedByDefault: Boolean = true
    override val likeButtonEnabled: Boolean = false
    override val instHashTransformationEnabled: Boolean = true
    override val picturesSubfolder = "yepp"
    override val defaultCountryCode: String = "1"
    override val projectId: String = "17"
    override val site: String = "https://app-site.example/"
    override val storeId: String = "com.example.app"
    /**
     * The region argument is never read, so every region, and null, map to the same realm string.
     */
    override val newChatsRealm: (regionCode: RegionCode?) -> String = { "co.milavia.chat.yepp" }

    override val isMemeExperienceEnabled: Boolean = false
    override val isFullMemeExperienceEnabled: Boolean = false
    override val isWizardSubscribeScreenEnabled: Boolean = false
    override val isUserClassificationEnabled = false

    /**
     * One instance is built when the object initializes and is shared by every later read; nothing
     * here calls initServerEndpointsDelegate on it.
     */
    override val serverEndpointsConfig: ServerEndpointsConfig = YeppServerEndpointsConfig()

    /**
     * The region is ignored here too, so every request gets the same header value.
     */
    override val regionHeaderConfig: RegionHeaderConfig = RegionHeaderConfig { _ ->
        "Yepp"
    }

    override val analyticsProjectProvider: AnalyticsProjectProvider =
        AnalyticsProjectProvider { "FunXD" }

    override val userAgent: ProjectUserAgent = ProjectUserAgent { "FunXD" }

    /**
     * This stores the lambda the getter returns at initialization time; that lambda also discards
     * its RegionCode.
     */
    override val chatPermalinkUrlProvider: (RegionCode?) -> String =
        serverEndpointsConfig.chatPermalinkUrlProvider

    /**
     * Like the lambda above, both lists are read on each access, so a later
     * initServerEndpointsDelegate call changes them.
     */
    override val linkifyPatternBaseUrls: List<String>
        get() = serverEndpointsConfig.linkifyPatternBaseUrls

    override val patternBaseUrls: List<String>
        get() = serverEndpointsConfig.patternBaseUrls

    override val isTwitterAuthEnabled: Boolean = false
    override val isLinkedInSharingEnabled: Boolean = false
    override val isAppleAuthEnabled: Boolean = true
    override val isNeedGeoForAnalytics: Boolean = true
}
