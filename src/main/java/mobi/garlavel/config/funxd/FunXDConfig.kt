/*
 * Supplies one project's fixed Config: region-dependent naming lookups, a long list of feature
 * switches, store and project identifiers, server endpoints and support links. The
 * analytics-project, user-agent and region-header lookups each map a Region's regionCode to a name
 * built from "FunXD" plus a region suffix. The chat realm lookup instead takes a RegionCode
 * directly. A single FunXDServerEndpointsConfig is created when the object is initialised, and the
 * endpoint properties read from it. Every other member is a constant, so callers may read members
 * in any order.
 */
package mobi.garlavel.config.funxd

import co.`milavia`.bricks.SoftAssert
import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.rest.content.Region

object FunXDConfig : Config {
    /**
     * Built from a lambda that hands each region to analyticsProjectName, so the name is
     * recomputed on every call rather than cached.
     */
    override val analyticsProjectProvider: AnalyticsProjectProvider = AnalyticsProjectProvider { region ->
        analyticsProjectName(region)
    }

    /**
     * Unlike the other two name lookups, this one returns null when the region or its regionCode
     * is null, because of the safe call and let. Each listed code gives "FunXD_" plus a two-letter
     * suffix, for example PAKISTAN gives "FunXD_PK".
     */
    private fun analyticsProjectName(region: Region?): String? = region?.regionCode?.let {
        when (it) {
            RegionCode.INDIA -> "FunXD_IN"
            RegionCode.PAKISTAN -> "FunXD_PK"
            RegionCode.PHILIPPINES -> "FunXD_PH"
            RegionCode.MALAYSIA -> "FunXD_MY"
            RegionCode.NIGERIA -> "FunXD_NG"
            RegionCode.INDONESIA -> "FunXD_ID"
            RegionCode.USA -> "FunXD_US"
            RegionCode.BRAZIL -> "FunXD_BR"
            RegionCode.SOUTH_AFRICA -> "FunXD_ZA"
            RegionCode.MEXICO -> "FunXD_MX"
            RegionCode.UGANDA -> "FunXD_UG"
            // UNKNOWN gets the bare "FunXD" with no report. Any code without a branch also gets
            // "FunXD", but it first calls SoftAssert.fail with the code in the message.
            RegionCode.UNKNOWN -> "FunXD"
            else -> "FunXD".also { SoftAssert.fail("Unsupported region $it") }
        }
    }

    /**
     * Forwards each region to userAgentName on every call, the same way the analytics provider
     * forwards to analyticsProjectName.
     */
    override val userAgent: ProjectUserAgent = ProjectUserAgent { region ->
        userAgentName(region)
    }

    /**
     * Forwards each region to regionHeaderName on every call, so the header name always follows
     * the region passed in.
     */
    override val regionHeaderConfig: RegionHeaderConfig = RegionHeaderConfig { region ->
        regionHeaderName(region)
    }

    /**
     * This table never returns null. A null region, a null code, UNKNOWN and unlisted codes all
     * fall through to "FunXD" without any report. For example, null gives "FunXD" and MEXICO gives
     * "FunXD_MX".
     */
    private fun regionHeaderName(region: Region?): String = when (region?.regionCode) {
        RegionCode.INDIA -> "FunXD_IN"
        RegionCode.PAKISTAN -> "FunXD_PK"
        RegionCode.PHILIPPINES -> "FunXD_PH"
        RegionCode.MALAYSIA -> "FunXD_MY"
        RegionCode.NIGERIA -> "FunXD_NG"
        RegionCode.INDONESIA -> "FunXD_ID"
        RegionCode.USA -> "FunXD_US"
        RegionCode.BRAZIL -> "FunXD_BR"
        RegionCode.SOUTH_AFRICA -> "FunXD_ZA"
        RegionCode.MEXICO -> "FunXD_MX"
        RegionCode.UGANDA -> "FunXD_UG"
        else -> "FunXD"
    }

    /**
     * The three name tables and newChatsRealm are separate copies. A region added to regions gets
     * its own name only where a branch is added. Anywhere else it gets the bare name, and in the
     * analytics table it also triggers a SoftAssert failure.
     */
    private fun userAgentName(region: Region?): String = when (region?.regionCode) {
        RegionCode.INDIA -> "FunXD_IN"
        RegionCode.PAKISTAN -> "FunXD_PK"
        RegionCode.PHILIPPINES -> "FunXD_PH"
        RegionCode.MALAYSIA -> "FunXD_MY"
        RegionCode.NIGERIA -> "FunXD_NG"
        RegionCode.INDONESIA -> "FunXD_ID"
        RegionCode.USA -> "FunXD_US"
        RegionCode.BRAZIL -> "FunXD_BR"
        RegionCode.SOUTH_AFRICA -> "FunXD_ZA"
        RegionCode.MEXICO -> "FunXD_MX"
        RegionCode.UGANDA -> "FunXD_UG"
        else -> "FunXD"
    }

    override val inAppEnabledByConfig: Boolean = false
    override val isContentButtonInNavbarEnabled: Boolean = true
    override val isCollectiveForUnloggedEnabled: Boolean = true
    override val isContentViewedTimeEventEnabled: Boolean = true
    override val isDeeplinkInFeaturedEnabled: Boolean = true
    override val isDisableShortcut: Boolean = true
    override val isDislikeInFeaturedEnabled: Boolean = true
    override val isFeaturedCollectiveTabsInMenuEnabled: Boolean = true
    /**
     * This is a separate override from isFeaturedCollectiveTabsInMenuEnabled above, and the two
     * hold opposite values.
     */
    override val featuredCollectiveTabsInMenuEnabled: Boolean = false
    override val isNativeSharingEnabled: Boolean = true
    override val isNewSectionNamesEnabled: Boolean = true
    override val isPopularTitleForFeaturedEnabled: Boolean = true
    override val isPublishFragmentNewDesignEnabled: Boolean = true
    override val isSmileButtonTypeEnabled: Boolean = true
    override val isGarlaVelXTransitionEnabled: Boolean = false
    override val isRegistrationWizardEnabled: Boolean = true
    override val isRootCheckerEnabled: Boolean = false
    override val isMemeExperienceEnabled: Boolean = false
    override val isFullMemeExperienceEnabled: Boolean = false
    override val hideRateAppItem: Boolean = false
    override val storeId: String = "com.telralio.funxd"
    override val instHashTransformationEnabled: Boolean = true
    override val isNeedToTransformInstallationForOldUsers: Boolean = true
    override val isMadeWithFunEnabled: Boolean = false

    override val hideSupportFAQItem: Boolean = true
    override val defaultCountryCode: String = ""
    override val isCCPARequestEnabled = true
    override val isNeedAddPrivacyTimeout: Boolean = true
    override val isGDPRRequestEnabled: Boolean = true
    override val isLgpdRequestEnabled: Boolean = true
    override val isLocalRegionEnabled: Boolean = true

    override val isNeedSendInstallReferrerFromGoogle: Boolean = true
    override val isNeedSaveToDownloads: Boolean = true
    override val isNeedGeoForAnalytics: Boolean = true
    override val isUpdatedDesignProfile: Boolean = true
    override val isVideoInfoEnabled = true
    override val isVerticalFeedBarrelEnabled = true
    override val isBlockingUserEnabled = true
    override val isExploreEnabled = true
    override val isFirebasePerformanceEnabled = true
    override val isNeedCollectSensorsData = true
    override val isPlayIntegrityEnabled = true
    override val isExtraElementsV2Supported = true

    override val isLinkedInSharingEnabled = false
    override val projectId = "19"
    override val isMaxAdsNativeV2Enabled: Boolean = true
    override val isMaxAdsBannersV2Enabled = true
    override val isMaxAdsVerticalNativeV2Enabled = true
    override val isInterstitialOnStartEnabled: Boolean = true
    /**
     * Object properties are initialised in declaration order. This line must stay above
     * chatPermalinkUrlProvider, which reads from serverEndpointsConfig, or it would read it before
     * it is assigned.
     */
    override val serverEndpointsConfig: ServerEndpointsConfig = FunXDServerEndpointsConfig()
    /**
     * Because this is a getter, it reads serverEndpointsConfig on every access rather than copying
     * the value once.
     */
    override val linkifyPatternBaseUrls get() = serverEndpointsConfig.linkifyPatternBaseUrls
    override val patternBaseUrls get() = serverEndpointsConfig.patternBaseUrls
    /**
     * This one is a plain initialiser, so the endpoint config's value is captured once, when the
     * object is initialised.
     */
    override val chatPermalinkUrlProvider = serverEndpointsConfig.chatPermalinkUrlProvider

    override val isAppleAuthEnabled = false
    override val isOdnoklassnikiEnabled = false
    override val isSavingVideoEnabled = true
    override val isSoundEnabled = true
    override val isTwitterAuthEnabled = false
    override val isTwitterSharingEnabled = false
    override val isVkEnabled = false
    override val recommendedByDefault = false
    override val isStaticSmileToSwap = true
    override val isUserClassificationEnabled = false
    override val isSmilesForUnloggedEnabled = true
    override val isTagsInDescriptionEnabled = true

    /**
     * Every entry here has its own branch in all four region lookups, and UNKNOWN is left out. The
     * order differs from the lookup tables, with BRAZIL listed before USA.
     */
    override val regions = listOf(
        RegionCode.INDIA,
        RegionCode.PAKISTAN,
        RegionCode.PHILIPPINES,
        RegionCode.MALAYSIA,
        RegionCode.NIGERIA,
        RegionCode.INDONESIA,
        RegionCode.BRAZIL,
        RegionCode.USA,
        RegionCode.SOUTH_AFRICA,
        RegionCode.MEXICO,
        RegionCode.UGANDA
    )
    override val isOnboardingTermsEnabled = true
    /**
     * Takes a RegionCode rather than a Region. Null, UNKNOWN and codes without a branch all get
     * the base realm without a region suffix, for example INDIA gives "co.milavia.chat.funxd.in" and
     * null gives "co.milavia.chat.funxd".
     */
    override val newChatsRealm: (RegionCode?) -> String = {
        when (it) {
            RegionCode.INDIA -> "co.milavia.chat.funxd.in"
            RegionCode.PAKISTAN -> "co.milavia.chat.funxd.pk"
            RegionCode.PHILIPPINES -> "co.milavia.chat.funxd.ph"
            RegionCode.MALAYSIA -> "co.milavia.chat.funxd.my"
            RegionCode.NIGERIA -> "co.milavia.chat.funxd.ng"
            RegionCode.INDONESIA -> "co.milavia.chat.funxd.id"
            RegionCode.USA -> "co.milavia.chat.funxd.us"
            RegionCode.BRAZIL -> "co.milavia.chat.funxd.br"
            RegionCode.SOUTH_AFRICA -> "co.milavia.chat.funxd.za"
            RegionCode.MEXICO -> "co.milavia.chat.funxd.mx"
            RegionCode.UGANDA -> "co.milavia.chat.funxd.ug"
            else -> "co.milavia.chat.funxd"
        }
    }

    /**
     * These values are fixed strings and do not depend on serverEndpointsConfig or on the region.
     */
    override val site = "site.example"
    override val tos = "https://site.example/app/terms"
    override val supportEmail = "support@site.example"
    override val inappPrivacy = "https://site.example/app/privacy"
    override val guidelines = "https://site.example/docs/guidelines"
    override val faq = "https://site.example/docs/faq/?android"
    override val picturesSubfolder = "FunXD"
    override val isNeedCheckAdminRules = true
    override val isWizardSubscribeScreenEnabled: Boolean = false
    /**
     * The list holds each code's backendValue rather than RegionCode entries, and PAKISTAN is the
     * only entry.
     */
    override val needToUseSimCountryIsoList = listOf(RegionCode.PAKISTAN.backendValue)
}
