/*
 * Defines what every project configuration supplies: feature flags, legal and site links, region
 * and endpoint settings, and ad, auth and analytics settings. Members with a get() body are
 * defaults that an implementation may override, and because they are getters they are evaluated on
 * each read. Members without one must be supplied by every implementation. Two defaults are
 * functions of the region, the chat permalink base and the chat realm, backed by the holder
 * objects at the end. The permalink holder reaches back into ConfigProvider, so reading it
 * resolves the current project's config.
 */
package mobi.garlavel.config

import mobi.garlavel.international.domain.RegionCode

interface Config {
    val inAppEnabledByConfig: Boolean get() = true
    val isGarlaVelXTransitionEnabled: Boolean get() = false
    val isMadeWithFunEnabled: Boolean get() = false
    /**
     * There is no default here, so each implementing config must state this flag, as it must for
     * every other member that lacks a get() body.
     */
    val isFullMemeExperienceEnabled: Boolean
    val isMemeExperienceEnabled: Boolean get() = true
    val isWizardSubscribeScreenEnabled: Boolean
    /**
     * This is nullable, unlike the privacy, site and terms links below, which every config must
     * give.
     */
    val faq: String?
    val guidelines: String?
    val inappPrivacy: String
    val site: String
    val tos: String
    val defaultCountryCode: String
    /**
     * Empty by default, so no country is listed unless a config overrides this.
     */
    val needToUseSimCountryIsoList: List<String> get() = emptyList()
    val isRegistrationWizardEnabled: Boolean get() = false
    val isCollectiveForUnloggedEnabled: Boolean get() = false
    val isSmilesForUnloggedEnabled: Boolean get() = false
    val isTwitterSharingEnabled: Boolean get() = true
    val isLinkedInSharingEnabled: Boolean get() = true
    val isVkEnabled: Boolean get() = false
    val isOdnoklassnikiEnabled: Boolean get() = false
    val isNativeSharingEnabled: Boolean get() = false
    val isContentButtonInNavbarEnabled: Boolean get() = false
    val isLgpdRequestEnabled: Boolean get() = false
    val isGDPRRequestEnabled: Boolean get() = true
    val isCCPARequestEnabled: Boolean get() = true
    val isPlayIntegrityEnabled: Boolean get() = false
    val isRootCheckerEnabled: Boolean get() = true
    val isTwitterAuthEnabled: Boolean
    val isAppleAuthEnabled: Boolean
    val isOnboardingTermsEnabled: Boolean get() = true
    /**
     * The defaults for resources, auth, ads and splash each return the same named instance on
     * every read, so configs that do not override them share it.
     */
    val resources: ProjectR
        get() = ProjectRImpl
    val userAgent: ProjectUserAgent
    val regions: List<RegionCode>
    val instHashTransformationEnabled: Boolean get() = false
    val regionHeaderConfig: RegionHeaderConfig
    val isLocalRegionEnabled: Boolean get() = false
    val isExploreEnabled: Boolean get() = true
    val serverEndpointsConfig: ServerEndpointsConfig
    val isSoundEnabled: Boolean get() = false
    val isSavingVideoEnabled: Boolean get() = false
    val isNeedToTransformInstallationForOldUsers: Boolean get() = true
    val recreateInstallationEnabled: Boolean get() = false
    val isNeedCollectSensorsData: Boolean get() = false
    val isNeedSendInstallReferrerFromGoogle: Boolean get() = false
    val isNeedCheckAdminRules: Boolean get() = false
    val isExtraElementsV2Supported: Boolean get() = false
    val isPopularTitleForFeaturedEnabled: Boolean get() = false
    val isFirebasePerformanceEnabled: Boolean get() = false
    val isNewSectionNamesEnabled: Boolean get() = false
    val isTagsInDescriptionEnabled: Boolean get() = false
    val isDisableShortcut: Boolean get() = false
    val isVideoInfoEnabled: Boolean get() = false
    val isSmileButtonTypeEnabled: Boolean get() = false
    val featuredCollectiveTabsInMenuEnabled: Boolean get() = false
    val isFeaturedCollectiveTabsInMenuEnabled: Boolean get() = false
    val storeId: String
    val isUserClassificationEnabled: Boolean get() = true
    val isNeedSaveToDownloads: Boolean get() = false
    val hideSupportFAQItem: Boolean get() = false
    val hideRateAppItem: Boolean get() = false
    val auth: ProjectAuth get() = ProjectAuth
    val isUpdatedDesignProfile: Boolean get() = false
    val isStaticSmileToSwap: Boolean get() = false
    val isNeedGeoForAnalytics: Boolean get() = false
    val isDeeplinkInFeaturedEnabled: Boolean get() = false
    val ads: ProjectAds get() = ProjectAds
    val isInterstitialOnStartEnabled: Boolean get() = false
    val isMaxAdsBannersV2Enabled: Boolean get() = false
    val isMaxAdsNativeV2Enabled: Boolean get() = false
    val isMaxAdsVerticalNativeV2Enabled: Boolean get() = false
    val splash: ProjectSplashConfig get() = ProjectSplashConfigImpl
    /**
     * The default does not read this instance: through ChatPermalinkUrlHolder it returns the
     * answer of whichever config ConfigProvider resolved for the current project.
     */
    val chatPermalinkUrlProvider: (regionCode: RegionCode?) -> String get() = ChatPermalinkUrlHolder
    val isDislikeInFeaturedEnabled: Boolean get() = false
    val isBlockingUserEnabled: Boolean get() = false
    val analyticsProjectProvider: AnalyticsProjectProvider
    val isNeedAddPrivacyTimeout: Boolean get() = false
    val isContentViewedTimeEventEnabled: Boolean get() = false
    /**
     * Ignores the region by default, so every region gets the same realm unless a config overrides
     * this.
     */
    val newChatsRealm: (regionCode: RegionCode?) -> String get() = NewChatsRealmHolder
    val isVerticalFeedEnabled: Boolean get() = false
    val isVerticalFeedBarrelEnabled: Boolean get() = false
    val isPublishFragmentNewDesignEnabled: Boolean get() = false
    val recommendedByDefault: Boolean get() = false
    val likeButtonEnabled: Boolean get() = false
    /**
     * Defaults to null, so callers must handle a config that gives no address.
     */
    val supportEmail: String? get() = null
    val patternBaseUrls: List<String>
    val linkifyPatternBaseUrls: List<String>
    val picturesSubfolder: String
    val projectId: String

    /**
     * PUBLIC_TEST_CHAT_PERMALINK_URL has the same (RegionCode?) -> String shape as
     * chatPermalinkUrlProvider, so a config can return it from that override.
     */
    companion object {
        /**
         * The permalink base of the public test chat server, the same for every region.
         */
        val PUBLIC_TEST_CHAT_PERMALINK_URL: (RegionCode?) -> String = { _ -> "app.example/c/" }
    }
}

/**
 * The default chat permalink base: the one the current config's server endpoints give for the
 * region, so a debug API endpoint changes it too.
 */
internal object ChatPermalinkUrlHolder : (RegionCode?) -> String {
    /**
     * Looks up ConfigProvider.currentConfig on every call, so the first call forces its lazy
     * resolution, and each result reflects serverEndpointsConfig at call time.
     */
    override fun invoke(regionCode: RegionCode?): String =
        ConfigProvider.currentConfig.serverEndpointsConfig.chatPermalinkUrlProvider(regionCode)
}

/**
 * The default chat realm, the same for every region.
 */
internal object NewChatsRealmHolder : (RegionCode?) -> String {
    /**
     * The region argument is ignored, and since both holders are objects the default getters hand
     * out one shared function instance.
     */
    override fun invoke(regionCode: RegionCode?): String = "co.milavia.chat"
}
