/*
 * Exposes a fixed set of experiment and setting objects as read-only properties of one injected
 * helper. Each property is a Kotlin delegated property: during construction the class builds one
 * instance of the matching type, some of them with the injected Config, hands it to appSetting
 * from BaseAppSettingsHelper, and keeps whatever that call returns as the delegate. Reading a
 * property later goes through that delegate's getValue, so appSetting decides what a caller gets
 * back, not this class. All delegates are created once, in declaration order, after the superclass
 * constructor has run; the class has no other state and no methods.
 */
package mobi.garlavel.app.settings

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.ab.params.AdsInRepliesExperiment
import mobi.garlavel.app.ab.params.VastAdsInCommentsExperiment
import mobi.garlavel.app.settings.entities.experiments.AddMemeFromSharing
import mobi.garlavel.app.settings.entities.experiments.AdmobBannerMediationExperiment
import mobi.garlavel.app.settings.entities.experiments.AdmobInterstitialOnStartWithFacebookExperiment
import mobi.garlavel.app.settings.entities.experiments.AdmobInterstitialSeparatedActivityExperiment
import mobi.garlavel.app.settings.entities.experiments.AdmobNative
import mobi.garlavel.app.settings.entities.experiments.AdsEngineV3
import mobi.garlavel.app.settings.entities.experiments.AdsSkipBeforeRemoveExperiment
import mobi.garlavel.app.settings.entities.experiments.AdsSoundEnabled
import mobi.garlavel.app.settings.entities.experiments.AfStatusBlocking
import mobi.garlavel.app.settings.entities.experiments.AgeRequest2
import mobi.garlavel.app.settings.entities.experiments.AndroidPushRequestExperiment
import mobi.garlavel.app.settings.entities.experiments.AppOpenSeparatedExperiment
import mobi.garlavel.app.settings.entities.experiments.AppodealVast
import mobi.garlavel.app.settings.entities.experiments.AskToSmilePeriodicity
import mobi.garlavel.app.settings.entities.experiments.AuthByPhoneExperiment
import mobi.garlavel.app.settings.entities.experiments.AuthOnFirstStart
import mobi.garlavel.app.settings.entities.experiments.BackgroundThreadGoogleInitialization
import mobi.garlavel.app.settings.entities.experiments.BannerAdmobTier3Experiment
import mobi.garlavel.app.settings.entities.experiments.BannerAdmobV2Experiment
import mobi.garlavel.app.settings.entities.experiments.BannerInHouseWaterfall
import mobi.garlavel.app.settings.entities.experiments.BannerInHouseWaterfallV2
import mobi.garlavel.app.settings.entities.experiments.BlockingUserFromFeed
import mobi.garlavel.app.settings.entities.experiments.ChallengesExperiment
import mobi.garlavel.app.settings.entities.experiments.ChatIconNavbarExperiment
import mobi.garlavel.app.settings.entities.experiments.ChooseOptimalBitrate
import mobi.garlavel.app.settings.entities.experiments.ClickVsPauseOnVast
import mobi.garlavel.app.settings.entities.experiments.CollectiveForUnlogged
import mobi.garlavel.app.settings.entities.experiments.ContentButtonNavbar
import mobi.garlavel.app.settings.entities.experiments.ContentViewedTimeEvent
import mobi.garlavel.app.settings.entities.experiments.CustomNotification
import mobi.garlavel.app.settings.entities.experiments.DeeplinkInFeatured
import mobi.garlavel.app.settings.entities.experiments.DisableShortcutExperiment
import mobi.garlavel.app.settings.entities.experiments.DisableVerticalSwipes
import mobi.garlavel.app.settings.entities.experiments.DislikeFeatured
import mobi.garlavel.app.settings.entities.experiments.DoubleNativeExperiment
import mobi.garlavel.app.settings.entities.experiments.EnableSound
import mobi.garlavel.app.settings.entities.experiments.FBLoginOnBoarding
import mobi.garlavel.app.settings.entities.experiments.FacebookBiddingDisable
import mobi.garlavel.app.settings.entities.experiments.FacebookLikeSharingButton
import mobi.garlavel.app.settings.entities.experiments.FacebookPrebidBidding
import mobi.garlavel.app.settings.entities.experiments.FakeUnreads
import mobi.garlavel.app.settings.entities.experiments.FeaturedCollectiveTabsInMenu
import mobi.garlavel.app.settings.entities.experiments.FeedConnectionType
import mobi.garlavel.app.settings.entities.experiments.FeedRetry
import mobi.garlavel.app.settings.entities.experiments.FirebasePerformanceMonitoring
import mobi.garlavel.app.settings.entities.experiments.GoogleAppOpenAdsExperiment
import mobi.garlavel.app.settings.entities.experiments.HideAdBannerExperiment
import mobi.garlavel.app.settings.entities.experiments.HideBannerWithNativeAd
import mobi.garlavel.app.settings.entities.experiments.HideCollective
import mobi.garlavel.app.settings.entities.experiments.HideUnreads
import mobi.garlavel.app.settings.entities.experiments.HttpClientSettings
import mobi.garlavel.app.settings.entities.experiments.GarlaVelElementVerticalFeed
import mobi.garlavel.app.settings.entities.experiments.GarlaVelXTransition
import mobi.garlavel.app.settings.entities.experiments.InAppBoostMeme
import mobi.garlavel.app.settings.entities.experiments.InAppBoostMeme2
import mobi.garlavel.app.settings.entities.experiments.InAppColoredNicks
import mobi.garlavel.app.settings.entities.experiments.InAppPromoteAccount
import mobi.garlavel.app.settings.entities.experiments.InterstitialActionExperiment
import mobi.garlavel.app.settings.entities.experiments.InterstitialOnAppLeftExperiment
import mobi.garlavel.app.settings.entities.experiments.InterstitialOnButtonExperiment
import mobi.garlavel.app.settings.entities.experiments.InterstitialOnDepthWithFacebookExperiment
import mobi.garlavel.app.settings.entities.experiments.InterstitialOnRepublishingExperiment
import mobi.garlavel.app.settings.entities.experiments.InterstitialOnSaveExperiment
import mobi.garlavel.app.settings.entities.experiments.InterstitialOnShareExperiment
import mobi.garlavel.app.settings.entities.experiments.InterstitialProgressBarExperiment
import mobi.garlavel.app.settings.entities.experiments.LikeBoosting
import mobi.garlavel.app.settings.entities.experiments.LocationBanner
import mobi.garlavel.app.settings.entities.experiments.LongContentCut
import mobi.garlavel.app.settings.entities.experiments.MLSoundEnabledFeature
import mobi.garlavel.app.settings.entities.experiments.MarkAllAsRead
import mobi.garlavel.app.settings.entities.experiments.MarkAllAsReadOnBoarding
import mobi.garlavel.app.settings.entities.experiments.MaxAdsBannersExperiment
import mobi.garlavel.app.settings.entities.experiments.MaxAdsBannersV2Experiment
import mobi.garlavel.app.settings.entities.experiments.MaxInterstitialOnStartExperiment
import mobi.garlavel.app.settings.entities.experiments.MaxNativeMediation
import mobi.garlavel.app.settings.entities.experiments.MaxNativeMediationVerticalFeed
import mobi.garlavel.app.settings.entities.experiments.MenuBadge
import mobi.garlavel.app.settings.entities.experiments.NativeCommentsInHouseWaterfall
import mobi.garlavel.app.settings.entities.experiments.NativeCommentsInHouseWaterfallV2
import mobi.garlavel.app.settings.entities.experiments.NativeInHouseWaterfall
import mobi.garlavel.app.settings.entities.experiments.NativeInHouseWaterfallV2
import mobi.garlavel.app.settings.entities.experiments.NativeInHouseWaterfallVerticalFeed
import mobi.garlavel.app.settings.entities.experiments.NativeInHouseWaterfallVerticalFeedV2
import mobi.garlavel.app.settings.entities.experiments.NativeSharing
import mobi.garlavel.app.settings.entities.experiments.NewSectionNames
import mobi.garlavel.app.settings.entities.experiments.NewTosExperiment
import mobi.garlavel.app.settings.entities.experiments.NickInPush
import mobi.garlavel.app.settings.entities.experiments.OnboardingAskReviewExperiment
import mobi.garlavel.app.settings.entities.experiments.OnboardingTongueExperiment
import mobi.garlavel.app.settings.entities.experiments.PaddingInNativeAds
import mobi.garlavel.app.settings.entities.experiments.PagingLibrary3InComments
import mobi.garlavel.app.settings.entities.experiments.PollPopupExperiment
import mobi.garlavel.app.settings.entities.experiments.PopularChats
import mobi.garlavel.app.settings.entities.experiments.PrebidServerLive
import mobi.garlavel.app.settings.entities.experiments.PrebidUserAgentMatchFsExperiment
import mobi.garlavel.app.settings.entities.experiments.ProfileInNavBar
import mobi.garlavel.app.settings.entities.experiments.ProtectiveMediaExperiment
import mobi.garlavel.app.settings.entities.experiments.PublishFragmentRedesign
import mobi.garlavel.app.settings.entities.experiments.PushPicsAlignExperiment
import mobi.garlavel.app.settings.entities.experiments.PushPriority
import mobi.garlavel.app.settings.entities.experiments.QuickBackInterstitial
import mobi.garlavel.app.settings.entities.experiments.RankingSessionTimeExperiment
import mobi.garlavel.app.settings.entities.experiments.RecommendedFeed
import mobi.garlavel.app.settings.entities.experiments.RenameFeaturedFeed
import mobi.garlavel.app.settings.entities.experiments.RestartAfterBackground
import mobi.garlavel.app.settings.entities.experiments.SaveInBarrelFeed
import mobi.garlavel.app.settings.entities.experiments.SaveVideo
import mobi.garlavel.app.settings.entities.experiments.SaveVideoInSharing
import mobi.garlavel.app.settings.entities.experiments.SexAgeFullscreens
import mobi.garlavel.app.settings.entities.experiments.SharingCountExperiment
import mobi.garlavel.app.settings.entities.experiments.SharingNoInstagram
import mobi.garlavel.app.settings.entities.experiments.SharingPopup
import mobi.garlavel.app.settings.entities.experiments.SharingPopup3Experiment
import mobi.garlavel.app.settings.entities.experiments.SmileButtonDesign
import mobi.garlavel.app.settings.entities.experiments.SmilesForUnlogged
import mobi.garlavel.app.settings.entities.experiments.SmsText
import mobi.garlavel.app.settings.entities.experiments.SnapchatSharing
import mobi.garlavel.app.settings.entities.experiments.SocialRegExperiment
import mobi.garlavel.app.settings.entities.experiments.SpecialContentOnBoarding4Gender
import mobi.garlavel.app.settings.entities.experiments.StoreReviewsExperiment
import mobi.garlavel.app.settings.entities.experiments.SwapLoginScreens
import mobi.garlavel.app.settings.entities.experiments.TagsInDescription
import mobi.garlavel.app.settings.entities.experiments.TrendingComments
import mobi.garlavel.app.settings.entities.experiments.UpdateRiskModeAfterPopup
import mobi.garlavel.app.settings.entities.experiments.UpdateRiskModeAfterSkipContent
import mobi.garlavel.app.settings.entities.experiments.UserInterests
import mobi.garlavel.app.settings.entities.experiments.VerticalFeed
import mobi.garlavel.app.settings.entities.experiments.VerticalFeedAdsEngineV3
import mobi.garlavel.app.settings.entities.experiments.VerticalFeedBarrel
import mobi.garlavel.app.settings.entities.experiments.VerticalFeedV2
import mobi.garlavel.app.settings.entities.experiments.VideoInfo
import mobi.garlavel.app.settings.entities.experiments.VideoStreaming
import mobi.garlavel.app.settings.entities.experiments.WhatsAppStatus
import mobi.garlavel.app.settings.entities.experiments.adblocker.AdBlockerAnalyticsExperiment
import mobi.garlavel.app.settings.utils.BaseAppSettingsHelper
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.AuthScreenText
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.StoreAuth
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.AppCacheParamsExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.CanaryExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.ChallengeIconExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.ChangeShareIconExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.CleanPushRequestExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.DislikeUnloggedExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.FcmNotificationSaveExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.FcmNotificationThumb
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.IconStoreHint
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.InstalledApps
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.InterstitialOnUpload
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.PerformancePermissionExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.ProfileNativeSharingExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.ShopExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.StoreDailyRewards
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.StoreScreenHint
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.StoreStartCoins
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.TrueContentViewedCompleted
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.VideoProgressExperiment
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.VideoUploadingBackgroundExperiment
import mobi.garlavel.config.Config
import mobi.garlavel.explore2.criterion.ExploreTwoExperiment

/**
 * Marked as a javax.inject singleton with an injectable constructor, so within the injector's
 * scope callers share one instance and with it one set of delegates. The config parameter is not
 * declared as val, so it is not kept as a field; it can be read only inside the property
 * initializers below, which is why every Config-dependent object is constructed there. The
 * superclass constructor runs before any of these initializers, so appSetting can rely on state
 * the base class sets up.
 */
@Singleton
class GarlaVelAppExperimentsHelper @Inject constructor(config: Config) : BaseAppSettingsHelper() {

    /**
     * The delegate expression is evaluated once, while the helper is being constructed:
     * AskToSmilePeriodicity() is built without arguments, passed to appSetting, and the object
     * appSetting returns is kept in a hidden backing field. Each later read of
     * askToSmilePeriodicity calls that object's getValue with this helper and the property's
     * metadata, so the constructor does not run again on each read.
     */
    val askToSmilePeriodicity: AskToSmilePeriodicity by appSetting(AskToSmilePeriodicity())
    /**
     * SaveVideo is one of the types built with config. Every such constructor in this class
     * receives the same Config instance that was injected into the helper, so all of them see one
     * configuration object; whether they keep it or only read from it depends on their own code.
     */
    val saveVideo: SaveVideo by appSetting(SaveVideo(config))
    val dislikeFeatured: DislikeFeatured by appSetting(DislikeFeatured(config))
    val collectiveForUnlogged: CollectiveForUnlogged by appSetting(CollectiveForUnlogged(config))
    /**
     * As an example of a read: code holding the helper that evaluates helper.disableVerticalSwipes
     * gets the result of the delegate's getValue, typed as DisableVerticalSwipes. Because the
     * property is a val there is no setter, so callers cannot replace the object through this
     * class; whether the returned value changes over time is up to the delegate returned by
     * appSetting.
     */
    val disableVerticalSwipes: DisableVerticalSwipes by appSetting(DisableVerticalSwipes())
    val facebookLikeSharingButton: FacebookLikeSharingButton by appSetting(FacebookLikeSharingButton())
    val fbLoginOnBoarding: FBLoginOnBoarding by appSetting(FBLoginOnBoarding())
    /**
     * The explicit type on each property is checked against its delegate: the return type of the
     * delegate's getValue must fit FeaturedCollectiveTabsInMenu, so changing the constructed type
     * without changing the declared type, or the reverse, fails at compile time rather than at run
     * time.
     */
    val featuredCollectiveTabsInMenu: FeaturedCollectiveTabsInMenu by appSetting(FeaturedCollectiveTabsInMenu(config))
    val feedConnectionType: FeedConnectionType by appSetting(FeedConnectionType())
    val locationBanner: LocationBanner by appSetting(LocationBanner())
    val markAllAsReadOnBoarding: MarkAllAsReadOnBoarding by appSetting(MarkAllAsReadOnBoarding())
    val menuBadge: MenuBadge by appSetting(MenuBadge())
    val mlSoundEnabledFeature: MLSoundEnabledFeature by appSetting(MLSoundEnabledFeature())
    val newSectionNames: NewSectionNames by appSetting(NewSectionNames(config))
    val sexAgeFullscreens: SexAgeFullscreens by appSetting(SexAgeFullscreens())
    val sharingPopup: SharingPopup by appSetting(SharingPopup())
    val smileButtonDesign: SmileButtonDesign by appSetting(SmileButtonDesign(config))
    val smilesForUnlogged: SmilesForUnlogged by appSetting(SmilesForUnlogged(config))
    val snapchatSharing: SnapchatSharing by appSetting(SnapchatSharing())
    val specialContentOnBoarding4Gender: SpecialContentOnBoarding4Gender by appSetting(SpecialContentOnBoarding4Gender())
    val storeReviewsExperiment: StoreReviewsExperiment by appSetting(StoreReviewsExperiment())
    val swapLoginScreens: SwapLoginScreens by appSetting(SwapLoginScreens())
    val trendingComments: TrendingComments by appSetting(TrendingComments())
    val addMemeFromSharing: AddMemeFromSharing by appSetting(AddMemeFromSharing())
    /**
     * verticalFeed here and verticalFeedV2 two lines below are distinct types with distinct
     * properties, each getting its own instance and its own delegate; nothing in this class links
     * the two, so changing or removing one leaves the other's initialization untouched.
     */
    val verticalFeed: VerticalFeed by appSetting(VerticalFeed())
    val ageRequest2: AgeRequest2 by appSetting(AgeRequest2())
    val verticalFeedV2: VerticalFeedV2 by appSetting(VerticalFeedV2(config))
    val userInterests: UserInterests by appSetting(UserInterests())
    val sharingNoInstagram: SharingNoInstagram by appSetting(SharingNoInstagram())
    val recommendedFeed: RecommendedFeed by appSetting(RecommendedFeed())
    val deeplinkInFeatured: DeeplinkInFeatured by appSetting(DeeplinkInFeatured(config))
    val customNotification: CustomNotification by appSetting(CustomNotification())
    val fakeUnreads: FakeUnreads by appSetting(FakeUnreads())
    val garlaVelXTransition: GarlaVelXTransition by appSetting(GarlaVelXTransition())
    val pushPriority: PushPriority by appSetting(PushPriority())
    val hideCollective: HideCollective by appSetting(HideCollective())
    val smsText: SmsText by appSetting(SmsText())
    val markAllAsRead: MarkAllAsRead by appSetting(MarkAllAsRead())
    /**
     * ExploreTwoExperiment is imported from the explore2.criterion package rather than from the
     * settings entities packages used by most lines, yet it goes through the same appSetting call;
     * a change to its constructor therefore also changes how this helper is constructed.
     */
    val exploreTwoExperiment: ExploreTwoExperiment by appSetting(ExploreTwoExperiment())
    val nickInPush: NickInPush by appSetting(NickInPush())
    val feedRetry: FeedRetry by appSetting(FeedRetry())
    val longContentCut: LongContentCut by appSetting(LongContentCut())
    val afStatusBlocking: AfStatusBlocking by appSetting(AfStatusBlocking())
    val garlaVelElementVerticalFeed: GarlaVelElementVerticalFeed by appSetting(GarlaVelElementVerticalFeed())
    /**
     * The property name pushPicsAlign drops the Experiment suffix of its type
     * PushPicsAlignExperiment; several properties below likewise are named differently from their
     * types, so a search for where a setting is read should use the property name, not only the
     * type name.
     */
    val pushPicsAlign: PushPicsAlignExperiment by appSetting(PushPicsAlignExperiment())
    val androidPushRequestExperiment: AndroidPushRequestExperiment by appSetting(AndroidPushRequestExperiment())
    val backgroundThreadGoogleInitialization: BackgroundThreadGoogleInitialization by appSetting(BackgroundThreadGoogleInitialization())
    val newTos: NewTosExperiment by appSetting(NewTosExperiment())
    val sharingPopup3: SharingPopup3Experiment by appSetting(SharingPopup3Experiment())
    val onboardingAskReview: OnboardingAskReviewExperiment by appSetting(OnboardingAskReviewExperiment())
    val pollPopup: PollPopupExperiment by appSetting(PollPopupExperiment())
    val adsSkipBeforeRemove: AdsSkipBeforeRemoveExperiment by appSetting(AdsSkipBeforeRemoveExperiment())
    /**
     * The property soundEnabled holds an EnableSound instance built with config, and
     * shortcutDisabled two lines down holds a DisableShortcutExperiment; callers reach them by
     * these property names, so renaming either property breaks call sites even though the types
     * stay the same.
     */
    val soundEnabled: EnableSound by appSetting(EnableSound(config))
    val renameFeaturedFeed: RenameFeaturedFeed by appSetting(RenameFeaturedFeed(config))
    val shortcutDisabled: DisableShortcutExperiment by appSetting(DisableShortcutExperiment(config))
    val verticalFeedBarrel: VerticalFeedBarrel by appSetting(VerticalFeedBarrel(config))
    val nativeSharing: NativeSharing by appSetting(NativeSharing(config))
    val whatsappStatus: WhatsAppStatus by appSetting(WhatsAppStatus())
    val tagsInDescription: TagsInDescription by appSetting(TagsInDescription(config))
    val popularChats: PopularChats by appSetting(PopularChats())
    val chatIconNavbar: ChatIconNavbarExperiment by appSetting(ChatIconNavbarExperiment())
    val onboardingTongue: OnboardingTongueExperiment by appSetting(OnboardingTongueExperiment())
    val videoStreaming: VideoStreaming by appSetting(VideoStreaming())
    val saveVideoInSharing: SaveVideoInSharing by appSetting(SaveVideoInSharing())
    val hideAdBanner: HideAdBannerExperiment by appSetting(HideAdBannerExperiment())
    val sharingCountExperiment: SharingCountExperiment by appSetting(SharingCountExperiment())
    /**
     * nativeAdsPaddings is typed PaddingInNativeAds and saveVideoInBarrel below is typed
     * SaveInBarrelFeed; as with the other mismatched pairs, the declared type, not the property
     * name, decides which object is built and what getValue must return.
     */
    val nativeAdsPaddings: PaddingInNativeAds by appSetting(PaddingInNativeAds())
    val authOnFirstStart: AuthOnFirstStart by appSetting(AuthOnFirstStart())
    val saveVideoInBarrel: SaveInBarrelFeed by appSetting(SaveInBarrelFeed())
    val socialReg: SocialRegExperiment by appSetting(SocialRegExperiment())
    val likeBoosting: LikeBoosting by appSetting(LikeBoosting())
    val authByPhone: AuthByPhoneExperiment by appSetting(AuthByPhoneExperiment())
    val contentButtonInNavbar: ContentButtonNavbar by appSetting(ContentButtonNavbar(config))
    val hideUnreads: HideUnreads by appSetting(HideUnreads())
    val publishFragmentRedesign: PublishFragmentRedesign by appSetting(PublishFragmentRedesign(config))
    val challenges: ChallengesExperiment by appSetting(ChallengesExperiment())
    val profileInNavBar: ProfileInNavBar by appSetting(ProfileInNavBar())
    /**
     * From here through storeAuth most types are imported from the common module's settings
     * packages instead of this module's; they are created and delegated in the same way, so the
     * helper cannot be constructed unless each of those constructors succeeds as well.
     */
    val profileNativeSharing: ProfileNativeSharingExperiment by appSetting(ProfileNativeSharingExperiment())
    val changeShareIcon: ChangeShareIconExperiment by appSetting(ChangeShareIconExperiment())
    val videoProgress: VideoProgressExperiment by appSetting(VideoProgressExperiment())
    val challengeIconExperiment: ChallengeIconExperiment by appSetting(ChallengeIconExperiment())
    val updateRiskModeAfterSkipContent: UpdateRiskModeAfterSkipContent by appSetting(UpdateRiskModeAfterSkipContent())
    val shopExperiment: ShopExperiment by appSetting(ShopExperiment())
    val interstitialOnUpload: InterstitialOnUpload by appSetting(InterstitialOnUpload())
    val updateRiskModeAfterPopup: UpdateRiskModeAfterPopup by appSetting(UpdateRiskModeAfterPopup())
    val trueContentViewedCompleted: TrueContentViewedCompleted by appSetting(TrueContentViewedCompleted())
    val videoUploadingBackground: VideoUploadingBackgroundExperiment by appSetting(VideoUploadingBackgroundExperiment())
    val dislikeUnlogged: DislikeUnloggedExperiment by appSetting(DislikeUnloggedExperiment())
    val installedApps: InstalledApps by appSetting(InstalledApps())
    val fcmNotificationThumb: FcmNotificationThumb by appSetting(FcmNotificationThumb())
    val iconStoreHint: IconStoreHint by appSetting(IconStoreHint())
    val storeScreenHint: StoreScreenHint by appSetting(StoreScreenHint())
    val storeStartCoins: StoreStartCoins by appSetting(StoreStartCoins())
    /**
     * AuthScreenText and StoreAuth come from the common entities package rather than an
     * experiments subpackage, yet they are registered through appSetting exactly like the
     * experiments around them; this class makes no distinction between settings and experiments.
     */
    val authScreenText: AuthScreenText by appSetting(AuthScreenText())
    val storeDailyRewards: StoreDailyRewards by appSetting(StoreDailyRewards())
    val fcmNotificationSave: FcmNotificationSaveExperiment by appSetting(FcmNotificationSaveExperiment())
    val storeAuth: StoreAuth by appSetting(StoreAuth())
    val cleanPushRequestExperiment: CleanPushRequestExperiment by appSetting(CleanPushRequestExperiment())
    /**
     * fakeExperiment holds a CanaryExperiment; the property name and the type name differ, so code
     * that reads this value refers to fakeExperiment while its behaviour is defined in
     * CanaryExperiment.
     */
    val fakeExperiment: CanaryExperiment by appSetting(CanaryExperiment())
    /**
     * inAppBoostMeme and inAppBoostMeme2 are separate types with separate properties; both
     * instances are created during construction whichever of them callers actually read.
     */
    val inAppBoostMeme: InAppBoostMeme by appSetting(InAppBoostMeme())
    val inAppBoostMeme2: InAppBoostMeme2 by appSetting(InAppBoostMeme2())
    val inAppPromoteAccount: InAppPromoteAccount by appSetting(InAppPromoteAccount())
    val inAppColoredNicks: InAppColoredNicks by appSetting(InAppColoredNicks())
    /**
     * adsEngineV3 here and verticalFeedAdsEngineV3 further down are unrelated as far as this class
     * goes: different types, different delegates, created at different points in the declaration
     * order.
     */
    val adsEngineV3: AdsEngineV3 by appSetting(AdsEngineV3())
    val adsSoundEnabled: AdsSoundEnabled by appSetting(AdsSoundEnabled())
    val chooseOptimalBitrate: ChooseOptimalBitrate by appSetting(ChooseOptimalBitrate())
    val facebookBiddingDisable: FacebookBiddingDisable by appSetting(FacebookBiddingDisable())
    /**
     * Split over three lines only because of its length; the wrapped form is still a single
     * appSetting call with a no-argument constructor, evaluated once at construction like the
     * one-line declarations.
     */
    val admobInterstitialOnStartWithFacebookExperiment: AdmobInterstitialOnStartWithFacebookExperiment by appSetting(
        AdmobInterstitialOnStartWithFacebookExperiment()
    )
    val interstitialOnDepthWithFacebookExperiment: InterstitialOnDepthWithFacebookExperiment by appSetting(
        InterstitialOnDepthWithFacebookExperiment()
    )
    /**
     * The interstitial properties from here to interstitialProgressBar each wrap their own
     * instance; no property reads another, so their order matters only for the order in which
     * their constructors and appSetting calls run.
     */
    val interstitialOnRepublishing: InterstitialOnRepublishingExperiment by appSetting(InterstitialOnRepublishingExperiment())
    val interstitialOnAppLeft: InterstitialOnAppLeftExperiment by appSetting(InterstitialOnAppLeftExperiment())
    val interstitialOnSave: InterstitialOnSaveExperiment by appSetting(InterstitialOnSaveExperiment())
    val interstitialOnShare: InterstitialOnShareExperiment by appSetting(InterstitialOnShareExperiment())
    val interstitialAction: InterstitialActionExperiment by appSetting(InterstitialActionExperiment())
    val interstitialProgressBar: InterstitialProgressBarExperiment by appSetting(InterstitialProgressBarExperiment())
    /**
     * Same wrapped form as above: one InterstitialOnButtonExperiment instance, created once and
     * read through its delegate.
     */
    val interstitialOnButtonExperiment: InterstitialOnButtonExperiment by appSetting(
        InterstitialOnButtonExperiment()
    )
    val protectiveMediaExperiment: ProtectiveMediaExperiment by appSetting(ProtectiveMediaExperiment())
    /**
     * nativeAdsInRepliesParams and nativeVastAdsInCommentsParams hold types from the ab.params
     * package and carry a Params suffix that their types lack; they are still plain appSetting
     * delegates created with no-argument constructors.
     */
    val nativeAdsInRepliesParams: AdsInRepliesExperiment by appSetting(AdsInRepliesExperiment())
    val nativeVastAdsInCommentsParams: VastAdsInCommentsExperiment by appSetting(VastAdsInCommentsExperiment())
    val verticalFeedAdsEngineV3: VerticalFeedAdsEngineV3 by appSetting(VerticalFeedAdsEngineV3())
    val clickVsPauseOnVast: ClickVsPauseOnVast by appSetting(ClickVsPauseOnVast())
    val appodealVast: AppodealVast by appSetting(AppodealVast())
    /**
     * MaxAdsBannersExperiment is built without arguments, while MaxAdsBannersV2Experiment on the
     * next line needs config; both are created during construction, so both versions exist side by
     * side and the V2 line is one more place that depends on the constructor parameter being in
     * scope.
     */
    val maxAdsBannersExperiment: MaxAdsBannersExperiment by appSetting(MaxAdsBannersExperiment())
    val maxAdsBannersV2Experiment: MaxAdsBannersV2Experiment by appSetting(MaxAdsBannersV2Experiment(config))
    /**
     * prebidServerLiveExperiment adds an Experiment suffix that its type PrebidServerLive does not
     * have.
     */
    val prebidServerLiveExperiment: PrebidServerLive by appSetting(PrebidServerLive())
    val facebookPrebidBidding: FacebookPrebidBidding by appSetting(FacebookPrebidBidding())
    val prebidUserAgentMatchFs: PrebidUserAgentMatchFsExperiment by appSetting(PrebidUserAgentMatchFsExperiment())
    val admobBannerMediation: AdmobBannerMediationExperiment by appSetting(AdmobBannerMediationExperiment())
    val bannerAdmobTier3: BannerAdmobTier3Experiment by appSetting(BannerAdmobTier3Experiment())
    val googleAppOpenAds: GoogleAppOpenAdsExperiment by appSetting(GoogleAppOpenAdsExperiment())
    val maxInterstitialOnStart: MaxInterstitialOnStartExperiment by appSetting(MaxInterstitialOnStartExperiment())
    /**
     * The in-house waterfall types appear twice, once here without a suffix and again below with
     * V2; each of the eight gets its own instance and delegate, and nothing in this class chooses
     * between a version and its V2, so any such choice is made by the code that reads them.
     */
    val bannerInHouseWaterfall: BannerInHouseWaterfall by appSetting(BannerInHouseWaterfall())
    val nativeInHouseWaterfall: NativeInHouseWaterfall by appSetting(NativeInHouseWaterfall())
    val nativeInHouseWaterfallVerticalFeed: NativeInHouseWaterfallVerticalFeed by appSetting(NativeInHouseWaterfallVerticalFeed())
    val nativeCommentsInHouseWaterfall: NativeCommentsInHouseWaterfall by appSetting(NativeCommentsInHouseWaterfall())
    /**
     * maxNativeMediation and maxNativeMediationVerticalFeed both take config and sit between the
     * two groups of waterfall types; moving them only changes when their constructors run.
     */
    val maxNativeMediation: MaxNativeMediation by appSetting(MaxNativeMediation(config))
    val maxNativeMediationVerticalFeed: MaxNativeMediationVerticalFeed by appSetting(MaxNativeMediationVerticalFeed(config))
    val bannerInHouseWaterfallV2: BannerInHouseWaterfallV2 by appSetting(BannerInHouseWaterfallV2())
    val nativeInHouseWaterfallV2: NativeInHouseWaterfallV2 by appSetting(NativeInHouseWaterfallV2())
    val nativeInHouseWaterfallVerticalFeedV2: NativeInHouseWaterfallVerticalFeedV2 by appSetting(NativeInHouseWaterfallVerticalFeedV2())
    val nativeCommentsInHouseWaterfallV2: NativeCommentsInHouseWaterfallV2 by appSetting(NativeCommentsInHouseWaterfallV2())
    val bannerAdmobV2: BannerAdmobV2Experiment by appSetting(BannerAdmobV2Experiment())
    val admobNative: AdmobNative by appSetting(AdmobNative())
    /**
     * AdmobInterstitialSeparatedActivityExperiment is constructed with config, so, like the other
     * config users, it has to be built in a property initializer; code running after construction
     * has no access to the constructor parameter.
     */
    val admobInterstitialSeparatedActivity: AdmobInterstitialSeparatedActivityExperiment by appSetting(AdmobInterstitialSeparatedActivityExperiment(config))
    val quickBackInterstitial: QuickBackInterstitial by appSetting(QuickBackInterstitial())
    /**
     * admobAppOpenSeparatedActivity holds an AppOpenSeparatedExperiment; the Admob part of the
     * property name is not in the type name.
     */
    val admobAppOpenSeparatedActivity: AppOpenSeparatedExperiment by appSetting(AppOpenSeparatedExperiment())
    val doubleNative: DoubleNativeExperiment by appSetting(DoubleNativeExperiment())
    val hideBannerWithNativeAd: HideBannerWithNativeAd by appSetting(HideBannerWithNativeAd())
    val blockingUser: BlockingUserFromFeed by appSetting(BlockingUserFromFeed())
    val contentViewedTimeEvent: ContentViewedTimeEvent by appSetting(ContentViewedTimeEvent(config))
    /**
     * httpClientSettings is registered through appSetting like every other entry; this class never
     * reads any of its own properties, so each value reaches other code only through a caller's
     * read.
     */
    val httpClientSettings: HttpClientSettings by appSetting(HttpClientSettings())
    val rankingSessionTimeExperiment: RankingSessionTimeExperiment by appSetting(RankingSessionTimeExperiment())
    val pagingLibrary3InComments: PagingLibrary3InComments by appSetting(PagingLibrary3InComments())
    val restartAfterBackground: RestartAfterBackground by appSetting(RestartAfterBackground())
    /**
     * FirebasePerformanceMonitoring is the last type in the list that is built with config.
     */
    val firebasePerformanceMonitoring: FirebasePerformanceMonitoring by appSetting(FirebasePerformanceMonitoring(config))
    val videoInfo: VideoInfo by appSetting(VideoInfo())
    /**
     * AdBlockerAnalyticsExperiment comes from the adblocker subpackage, and the two types after it
     * from the common module; all three use no-argument constructors.
     */
    val adBlockerAnalyticsExperiment: AdBlockerAnalyticsExperiment by appSetting(AdBlockerAnalyticsExperiment())
    val appCacheParamsExperiment: AppCacheParamsExperiment by appSetting(AppCacheParamsExperiment())
    /**
     * The last declaration is also the last delegate created; if any constructor or appSetting
     * call above throws, construction of the helper stops at that line, later properties are never
     * initialized and the injector cannot supply the helper at all.
     */
    val performancePermissionExperiment: PerformancePermissionExperiment by appSetting(PerformancePermissionExperiment())
}
