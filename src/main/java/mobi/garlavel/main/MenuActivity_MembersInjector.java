/*
 * Fills the dependency fields of a MenuActivity from a fixed set of javax.inject Providers. The
 * constructor, or the static create factory that forwards to it, stores 43 providers in parameter
 * order, and injectMembers then reads them for one activity instance. The first seven are wrapped
 * with DoubleCheck.lazy and handed to GarlaVelActivity_MembersInjector, so those objects are built
 * only when the activity first asks for them. The other 36 are resolved with get() at once and
 * written through this class's own static setters. Each setter is one field assignment, tagged
 * with InjectedFieldSignature to name the MenuActivity field it writes, plus Named where the
 * member is qualified.
 */
package mobi.garlavel.main;

import android.app.KeyguardManager;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.ads.admob_native.AdmobNativeRepository;
import co.milavia.bricks.rx.RxActivityResultManager;

import com.miteza.native_ad.NativeAdMiteZaRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import mobi.garlavel.ads.report.AdReportManager;
import mobi.garlavel.ads.report.BannerAdReportController;
import mobi.garlavel.ads.report.BannerAdReportWatcher;
import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.app.controllers.FeaturedController;
import mobi.garlavel.app.restart.RestartAfterBackgroundCriterion;
import mobi.garlavel.app.settings.entities.experiments.adblocker.AdBlockerAnalyticsController;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.challenges.ChallengesCriterion;
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeInfoController;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;
import mobi.garlavel.common.mobi.garlavel.permission.TiramisuPermissionHelper;
import mobi.garlavel.debugpanel.view.DebugWebViewCrashManager;
import mobi.garlavel.gallery.items.ActivityResultManager;
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.NeedShowAdOnStartManager;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController;
import mobi.garlavel.interstitial.onstart.AdmobAppOpenExperimentManager;
import mobi.garlavel.interstitial.onstart.loader.cache.AdOnStartCacheLoader;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.main.experiments.FeedRetryCriterion;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController;
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController;
import mobi.garlavel.privacy.common.PrivacyDialogController;
import mobi.garlavel.util.google.PlayServicesAvailabilityController;
import mobi.garlavel.util.platform.DefaultFragmentFactory;

/**
 * Named is the only qualifier used here. It appears on four setters: the comments and replies
 * repositories for both AdMob and MiteZa.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  /**
   * This and the next six providers are never called with get() in this class. injectMembers wraps
   * each in DoubleCheck.lazy, so the dependency is created on first use rather than during
   * injection.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolder;

  private final Provider<RxActivityResultManager> rxActivityResultManager;

  private final Provider<CaptchaRequester> captchaRequester;

  private final Provider<SocialTokenProvider> socialTokenProvider;

  private final Provider<BanPopupController> banPopupController;

  /**
   * KeyguardManager, an Android system service, also reaches the activity only as a Lazy, like its
   * six neighbours.
   */
  private final Provider<KeyguardManager> keyguardManager;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryController;

  /**
   * From here to the end of the list, every provider is resolved eagerly with get() inside
   * injectMembers. A failure while building any of these objects therefore surfaces during
   * injection, not on first use.
   */
  private final Provider<FeaturedController> featuredController;

  private final Provider<BannerAdReportController> bannerAdReportController;

  private final Provider<BannerAdController> bannerAdController;

  private final Provider<MenuController> menuController;

  private final Provider<MenuIntentHandler> menuIntentHandler;

  private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsController;

  private final Provider<RootNavigationController> rootNavigationController;

  private final Provider<PlayServicesAvailabilityController> playServicesAvailabilityController;

  private final Provider<PromoteAccountStatusDialogController> promoteAccountStatusDialogController;

  private final Provider<BannerAdReportWatcher> bannerAdReportWatcher;

  private final Provider<AdReportManager> adReportManager;

  private final Provider<ActivityResultManager> activityResultManager;

  private final Provider<PrivacyDialogController> privacyDialogController;

  private final Provider<MenuBadgeController> menuBadgeController;

  private final Provider<AdOnStartManager> adOnStartManager;

  private final Provider<AdmobAppOpenExperimentManager> admobAppOpenExperimentManager;

  private final Provider<DebugWebViewCrashManager> debugWebViewCrashManager;

  /**
   * This field, admobNativeCommentsRepository and admobNativeRepliesRepository all have the type
   * Provider<AdmobNativeRepository>. Only their position in the constructor keeps them matched to
   * the unqualified, NativeComments and NativeCommentsReplies setters.
   */
  private final Provider<AdmobNativeRepository> admobNativeRepository;

  private final Provider<InterstitialActionLoadingController>
      interstitialActionLoadingController;

  /**
   * Position 27 in the constructor; its value ends up in the field whose setter is qualified
   * NativeComments.
   */
  private final Provider<AdmobNativeRepository> admobNativeCommentsRepository;

  /**
   * Position 28 in the constructor; its value ends up in the field whose setter is qualified
   * NativeCommentsReplies.
   */
  private final Provider<AdmobNativeRepository> admobNativeRepliesRepository;

  /**
   * The same positional risk applies to the three NativeAdMiteZaRepository providers.
   * mitezaRepository, mitezaCommentsRepository and mitezaRepliesRepository share one type, and
   * only the order of the parameters keeps them matched to their qualifiers.
   */
  private final Provider<NativeAdMiteZaRepository> mitezaRepository;

  private final Provider<NativeAdMiteZaRepository> mitezaCommentsRepository;

  private final Provider<NativeAdMiteZaRepository> mitezaRepliesRepository;

  private final Provider<AppOpenSourceController> appOpenSourceController;

  private final Provider<NotificationCounterManager> notificationCounterManager;

  private final Provider<FeedRetryCriterion> feedRetryCriterion;

  private final Provider<InterstitialInActionAdController> interstitialInActionAdController;

  /**
   * The binding key is DefaultFragmentFactory itself, so the graph must offer a binding for
   * exactly that type.
   */
  private final Provider<DefaultFragmentFactory> fragmentFactory;

  private final Provider<RestartAfterBackgroundCriterion> restartAfterBackgroundCriterion;

  private final Provider<AdBlockerAnalyticsController> adBlockerAnalyticsController;

  private final Provider<ChallengesCriterion> challengesCriterion;

  private final Provider<ChallengeInfoController> challengeInfoController;

  private final Provider<NeedShowAdOnStartManager> needShowAdOnStartManager;

  private final Provider<TiramisuPermissionHelper> tiramisuPermissionHelper;

  /**
   * This is the last of the 43 providers. The parameter lists of the constructor and create must
   * keep this declaration order.
   */
  private final Provider<AdOnStartCacheLoader> adOnStartCacheLoader;

  /**
   * Stores each provider without calling it, so no dependency is built until injectMembers runs.
   * There are no null checks here, so a null eager provider only fails with a NullPointerException
   * when injectMembers calls get() on it.
   */
  public MenuActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolder,
      Provider<RxActivityResultManager> rxActivityResultManager,
      Provider<CaptchaRequester> captchaRequester,
      Provider<SocialTokenProvider> socialTokenProvider,
      Provider<BanPopupController> banPopupController,
      Provider<KeyguardManager> keyguardManager,
      Provider<ContentUploadingLeftGalleryController> leftGalleryController,
      Provider<FeaturedController> featuredController,
      Provider<BannerAdReportController> bannerAdReportController,
      Provider<BannerAdController> bannerAdController, Provider<MenuController> menuController,
      Provider<MenuIntentHandler> menuIntentHandler,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsController,
      Provider<RootNavigationController> rootNavigationController,
      Provider<PlayServicesAvailabilityController> playServicesAvailabilityController,
      Provider<PromoteAccountStatusDialogController> promoteAccountStatusDialogController,
      Provider<BannerAdReportWatcher> bannerAdReportWatcher,
      Provider<AdReportManager> adReportManager,
      Provider<ActivityResultManager> activityResultManager,
      Provider<PrivacyDialogController> privacyDialogController,
      Provider<MenuBadgeController> menuBadgeController, Provider<AdOnStartManager> adOnStartManager,
      Provider<AdmobAppOpenExperimentManager> admobAppOpenExperimentManager,
      Provider<DebugWebViewCrashManager> debugWebViewCrashManager,
      Provider<AdmobNativeRepository> admobNativeRepository,
      Provider<InterstitialActionLoadingController> interstitialActionLoadingController,
      Provider<AdmobNativeRepository> admobNativeCommentsRepository,
      Provider<AdmobNativeRepository> admobNativeRepliesRepository,
      Provider<NativeAdMiteZaRepository> mitezaRepository,
      Provider<NativeAdMiteZaRepository> mitezaCommentsRepository,
      Provider<NativeAdMiteZaRepository> mitezaRepliesRepository,
      Provider<AppOpenSourceController> appOpenSourceController,
      Provider<NotificationCounterManager> notificationCounterManager,
      Provider<FeedRetryCriterion> feedRetryCriterion,
      Provider<InterstitialInActionAdController> interstitialInActionAdController,
      Provider<DefaultFragmentFactory> fragmentFactory,
      Provider<RestartAfterBackgroundCriterion> restartAfterBackgroundCriterion,
      Provider<AdBlockerAnalyticsController> adBlockerAnalyticsController,
      Provider<ChallengesCriterion> challengesCriterion,
      Provider<ChallengeInfoController> challengeInfoController,
      Provider<NeedShowAdOnStartManager> needShowAdOnStartManager,
      Provider<TiramisuPermissionHelper> tiramisuPermissionHelper,
      Provider<AdOnStartCacheLoader> adOnStartCacheLoader) {
    this.activityViewStatesHolder = activityViewStatesHolder;
    this.rxActivityResultManager = rxActivityResultManager;
    this.captchaRequester = captchaRequester;
    this.socialTokenProvider = socialTokenProvider;
    this.banPopupController = banPopupController;
    this.keyguardManager = keyguardManager;
    this.leftGalleryController = leftGalleryController;
    this.featuredController = featuredController;
    this.bannerAdReportController = bannerAdReportController;
    this.bannerAdController = bannerAdController;
    this.menuController = menuController;
    this.menuIntentHandler = menuIntentHandler;
    this.inAppInviteNotificationsController = inAppInviteNotificationsController;
    this.rootNavigationController = rootNavigationController;
    this.playServicesAvailabilityController = playServicesAvailabilityController;
    this.promoteAccountStatusDialogController = promoteAccountStatusDialogController;
    this.bannerAdReportWatcher = bannerAdReportWatcher;
    this.adReportManager = adReportManager;
    this.activityResultManager = activityResultManager;
    this.privacyDialogController = privacyDialogController;
    this.menuBadgeController = menuBadgeController;
    this.adOnStartManager = adOnStartManager;
    this.admobAppOpenExperimentManager = admobAppOpenExperimentManager;
    this.debugWebViewCrashManager = debugWebViewCrashManager;
    this.admobNativeRepository = admobNativeRepository;
    this.interstitialActionLoadingController = interstitialActionLoadingController;
    this.admobNativeCommentsRepository = admobNativeCommentsRepository;
    this.admobNativeRepliesRepository = admobNativeRepliesRepository;
    this.mitezaRepository = mitezaRepository;
    this.mitezaCommentsRepository = mitezaCommentsRepository;
    this.mitezaRepliesRepository = mitezaRepliesRepository;
    this.appOpenSourceController = appOpenSourceController;
    this.notificationCounterManager = notificationCounterManager;
    this.feedRetryCriterion = feedRetryCriterion;
    this.interstitialInActionAdController = interstitialInActionAdController;
    this.fragmentFactory = fragmentFactory;
    this.restartAfterBackgroundCriterion = restartAfterBackgroundCriterion;
    this.adBlockerAnalyticsController = adBlockerAnalyticsController;
    this.challengesCriterion = challengesCriterion;
    this.challengeInfoController = challengeInfoController;
    this.needShowAdOnStartManager = needShowAdOnStartManager;
    this.tiramisuPermissionHelper = tiramisuPermissionHelper;
    this.adOnStartCacheLoader = adOnStartCacheLoader;
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // DoubleCheck.lazy yields a Lazy that calls the provider at most once and caches the result,
    // so repeated reads inside one activity reuse one object. A new Lazy is built on every
    // injectMembers call, so each injected activity gets its own first call to the provider.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolder));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManager));
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequester));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupController));
    // The system service is obtained through its provider only when the activity first reads this
    // Lazy, not at injection time.
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManager));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryController));
    // Eager section. Each get() runs immediately, and whether it returns a fresh object or one
    // shared with other activities depends on how the binding behind that provider is scoped.
    injectMFeaturedController(instance, featuredController.get());
    injectMBannerAdReportController(instance, bannerAdReportController.get());
    injectMBannerAdController(instance, bannerAdController.get());
    injectMMenuController(instance, menuController.get());
    injectMMenuIntentHandler(instance, menuIntentHandler.get());
    injectMInAppInviteNotificationsController(instance, inAppInviteNotificationsController.get());
    injectMRootNavigationController(instance, rootNavigationController.get());
    injectMPlayServicesAvailabilityController(instance, playServicesAvailabilityController.get());
    injectMPromoteAccountStatusDialogController(instance, promoteAccountStatusDialogController.get());
    injectMBannerAdReportWatcher(instance, bannerAdReportWatcher.get());
    injectMAdReportManager(instance, adReportManager.get());
    injectMActivityResultManager(instance, activityResultManager.get());
    injectMPrivacyDialogController(instance, privacyDialogController.get());
    injectMMenuBadgeController(instance, menuBadgeController.get());
    injectMAdOnStartManager(instance, adOnStartManager.get());
    injectAdmobAppOpenExperimentManager(instance, admobAppOpenExperimentManager.get());
    injectMDebugWebViewCrashManager(instance, debugWebViewCrashManager.get());
    // The unqualified AdmobNativeRepository goes to admobNativeRepository. The qualified pair
    // follows two lines later, after interstitialActionLoadingController, matching their order in
    // the constructor.
    injectAdmobNativeRepository(instance, admobNativeRepository.get());
    injectInterstitialActionLoadingController(instance, interstitialActionLoadingController.get());
    // Reads positions 27 and 28. If the providers in these positions were swapped, the comments
    // and replies fields would silently receive each other's repositories.
    injectAdmobNativeCommentsRepository(instance, admobNativeCommentsRepository.get());
    injectAdmobNativeRepliesRepository(instance, admobNativeRepliesRepository.get());
    // These are the three NativeAdMiteZaRepository members. Their qualifier names match the AdMob
    // ones, but the type differs, so they resolve to separate bindings.
    injectMitezaRepository(instance, mitezaRepository.get());
    injectMitezaCommentsRepository(instance, mitezaCommentsRepository.get());
    injectMitezaRepliesRepository(instance, mitezaRepliesRepository.get());
    injectMAppOpenSourceController(instance, appOpenSourceController.get());
    injectMNotificationCounterManager(instance, notificationCounterManager.get());
    injectMFeedRetryCriterion(instance, feedRetryCriterion.get());
    injectMInterstitialInActionAdController(instance, interstitialInActionAdController.get());
    // The factory is only stored on the activity; nothing in this class installs it anywhere.
    injectFragmentFactory(instance, fragmentFactory.get());
    injectRestartAfterBackgroundCriterion(instance, restartAfterBackgroundCriterion.get());
    injectAdBlockerAnalyticsController(instance, adBlockerAnalyticsController.get());
    injectChallengesCriterion(instance, challengesCriterion.get());
    injectChallengeInfoController(instance, challengeInfoController.get());
    injectMNeedShowAdOnStartManager(instance, needShowAdOnStartManager.get());
    injectTiramisuPermissionHelper(instance, tiramisuPermissionHelper.get());
    // When this returns normally, all 36 own fields are set and the seven base members hold their
    // Lazy wrappers.
    injectAdOnStartCacheLoader(instance, adOnStartCacheLoader.get());
  }

  /**
   * A static factory that takes the same 43 parameters in the same order and forwards them
   * unchanged to the constructor. Callers must keep that order, because the repeated
   * AdmobNativeRepository and NativeAdMiteZaRepository types let a swapped pair pass type
   * checking.
   */
  public static MembersInjector<MenuActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolder,
      Provider<RxActivityResultManager> rxActivityResultManager,
      Provider<CaptchaRequester> captchaRequester,
      Provider<SocialTokenProvider> socialTokenProvider,
      Provider<BanPopupController> banPopupController,
      Provider<KeyguardManager> keyguardManager,
      Provider<ContentUploadingLeftGalleryController> leftGalleryController,
      Provider<FeaturedController> featuredController,
      Provider<BannerAdReportController> bannerAdReportController,
      Provider<BannerAdController> bannerAdController, Provider<MenuController> menuController,
      Provider<MenuIntentHandler> menuIntentHandler,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsController,
      Provider<RootNavigationController> rootNavigationController,
      Provider<PlayServicesAvailabilityController> playServicesAvailabilityController,
      Provider<PromoteAccountStatusDialogController> promoteAccountStatusDialogController,
      Provider<BannerAdReportWatcher> bannerAdReportWatcher,
      Provider<AdReportManager> adReportManager,
      Provider<ActivityResultManager> activityResultManager,
      Provider<PrivacyDialogController> privacyDialogController,
      Provider<MenuBadgeController> menuBadgeController, Provider<AdOnStartManager> adOnStartManager,
      Provider<AdmobAppOpenExperimentManager> admobAppOpenExperimentManager,
      Provider<DebugWebViewCrashManager> debugWebViewCrashManager,
      Provider<AdmobNativeRepository> admobNativeRepository,
      Provider<InterstitialActionLoadingController> interstitialActionLoadingController,
      Provider<AdmobNativeRepository> admobNativeCommentsRepository,
      Provider<AdmobNativeRepository> admobNativeRepliesRepository,
      Provider<NativeAdMiteZaRepository> mitezaRepository,
      Provider<NativeAdMiteZaRepository> mitezaCommentsRepository,
      Provider<NativeAdMiteZaRepository> mitezaRepliesRepository,
      Provider<AppOpenSourceController> appOpenSourceController,
      Provider<NotificationCounterManager> notificationCounterManager,
      Provider<FeedRetryCriterion> feedRetryCriterion,
      Provider<InterstitialInActionAdController> interstitialInActionAdController,
      Provider<DefaultFragmentFactory> fragmentFactory,
      Provider<RestartAfterBackgroundCriterion> restartAfterBackgroundCriterion,
      Provider<AdBlockerAnalyticsController> adBlockerAnalyticsController,
      Provider<ChallengesCriterion> challengesCriterion,
      Provider<ChallengeInfoController> challengeInfoController,
      Provider<NeedShowAdOnStartManager> needShowAdOnStartManager,
      Provider<TiramisuPermissionHelper> tiramisuPermissionHelper,
      Provider<AdOnStartCacheLoader> adOnStartCacheLoader) {
    // Returns a new injector on every call; nothing is cached at class level.
    return new MenuActivity_MembersInjector(activityViewStatesHolder, rxActivityResultManager, captchaRequester, socialTokenProvider, banPopupController, keyguardManager, leftGalleryController, featuredController, bannerAdReportController, bannerAdController, menuController, menuIntentHandler, inAppInviteNotificationsController, rootNavigationController, playServicesAvailabilityController, promoteAccountStatusDialogController, bannerAdReportWatcher, adReportManager, activityResultManager, privacyDialogController, menuBadgeController, adOnStartManager, admobAppOpenExperimentManager, debugWebViewCrashManager, admobNativeRepository, interstitialActionLoadingController, admobNativeCommentsRepository, admobNativeRepliesRepository, mitezaRepository, mitezaCommentsRepository, mitezaRepliesRepository, appOpenSourceController, notificationCounterManager, feedRetryCriterion, interstitialInActionAdController, fragmentFactory, restartAfterBackgroundCriterion, adBlockerAnalyticsController, challengesCriterion, challengeInfoController, needShowAdOnStartManager, tiramisuPermissionHelper, adOnStartCacheLoader);
  }

  /**
   * Writes the field named in InjectedFieldSignature directly, with no null check, so passing null
   * simply stores null. Every setter below follows the same pattern.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.adBlockerAnalyticsController")
  public static void injectAdBlockerAnalyticsController(MenuActivity instance,
      AdBlockerAnalyticsController adBlockerAnalyticsController) {
    instance.adBlockerAnalyticsController = adBlockerAnalyticsController;
  }

  /**
   * injectMembers calls this last, after the other on-start members mAdOnStartManager and
   * mNeedShowAdOnStartManager are already set.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.adOnStartCacheLoader")
  public static void injectAdOnStartCacheLoader(MenuActivity instance,
      AdOnStartCacheLoader adOnStartCacheLoader) {
    instance.adOnStartCacheLoader = adOnStartCacheLoader;
  }

  /**
   * The target field has no m prefix, and the setter name follows the field name, which is how
   * injectMembers chooses each call.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.admobAppOpenExperimentManager")
  public static void injectAdmobAppOpenExperimentManager(MenuActivity instance,
      AdmobAppOpenExperimentManager admobAppOpenExperimentManager) {
    instance.admobAppOpenExperimentManager = admobAppOpenExperimentManager;
  }

  /**
   * Qualified NativeComments, so the value must come from the AdmobNativeRepository binding with
   * that name, not the unqualified one that injectAdmobNativeRepository takes.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.admobNativeCommentsRepository")
  @Named("NativeComments")
  public static void injectAdmobNativeCommentsRepository(MenuActivity instance,
      AdmobNativeRepository admobNativeCommentsRepository) {
    instance.admobNativeCommentsRepository = admobNativeCommentsRepository;
  }

  /**
   * Qualified NativeCommentsReplies. With its two sibling setters, this gives the activity three
   * AdmobNativeRepository fields that may hold different objects.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.admobNativeRepliesRepository")
  @Named("NativeCommentsReplies")
  public static void injectAdmobNativeRepliesRepository(MenuActivity instance,
      AdmobNativeRepository admobNativeRepliesRepository) {
    instance.admobNativeRepliesRepository = admobNativeRepliesRepository;
  }

  /**
   * Carries no Named, so it takes the unqualified AdmobNativeRepository binding.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.admobNativeRepository")
  public static void injectAdmobNativeRepository(MenuActivity instance,
      AdmobNativeRepository admobNativeRepository) {
    instance.admobNativeRepository = admobNativeRepository;
  }

  /**
   * injectMembers sets this right after challengesCriterion. Neither setter reads the other field,
   * so the pair has no ordering rule of its own.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.challengeInfoController")
  public static void injectChallengeInfoController(MenuActivity instance,
      ChallengeInfoController challengeInfoController) {
    instance.challengeInfoController = challengeInfoController;
  }

  /**
   * A single assignment, so the field can be replaced later by calling this method directly with a
   * MenuActivity and a value; no injector is needed.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.challengesCriterion")
  public static void injectChallengesCriterion(MenuActivity instance,
      ChallengesCriterion challengesCriterion) {
    instance.challengesCriterion = challengesCriterion;
  }

  /**
   * Stores the DefaultFragmentFactory reference under fragmentFactory, a field without the m
   * prefix.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.fragmentFactory")
  public static void injectFragmentFactory(MenuActivity instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * This uses the same qualifier name as the AdMob comments repository, but on
   * NativeAdMiteZaRepository, so it needs its own binding of that type.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mitezaCommentsRepository")
  @Named("NativeComments")
  public static void injectMitezaCommentsRepository(MenuActivity instance,
      NativeAdMiteZaRepository mitezaCommentsRepository) {
    instance.mitezaCommentsRepository = mitezaCommentsRepository;
  }

  /**
   * This reuses "NativeCommentsReplies" for the MiteZa type. It resolves independently of the
   * AdMob replies binding.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mitezaRepliesRepository")
  @Named("NativeCommentsReplies")
  public static void injectMitezaRepliesRepository(MenuActivity instance,
      NativeAdMiteZaRepository mitezaRepliesRepository) {
    instance.mitezaRepliesRepository = mitezaRepliesRepository;
  }

  /**
   * Has no Named, so this takes the unqualified NativeAdMiteZaRepository binding, apart from the
   * two qualified MiteZa setters above.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mitezaRepository")
  public static void injectMitezaRepository(MenuActivity instance,
      NativeAdMiteZaRepository mitezaRepository) {
    instance.mitezaRepository = mitezaRepository;
  }

  /**
   * The field name has no m prefix and matches the constructor parameter exactly. In injectMembers
   * it sits between the unqualified AdMob repository and the two qualified ones.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.interstitialActionLoadingController")
  public static void injectInterstitialActionLoadingController(MenuActivity instance,
      InterstitialActionLoadingController interstitialActionLoadingController) {
    instance.interstitialActionLoadingController = interstitialActionLoadingController;
  }

  /**
   * This field takes ActivityResultManager from the gallery items package. It is a different type
   * from the RxActivityResultManager that reaches the base members as a Lazy.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mActivityResultManager")
  public static void injectMActivityResultManager(MenuActivity instance,
      ActivityResultManager mActivityResultManager) {
    instance.mActivityResultManager = mActivityResultManager;
  }

  /**
   * Resolved eagerly, unlike the base members, so AdOnStartManager is built while the activity is
   * being injected.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mAdOnStartManager")
  public static void injectMAdOnStartManager(MenuActivity instance,
      AdOnStartManager mAdOnStartManager) {
    instance.mAdOnStartManager = mAdOnStartManager;
  }

  /**
   * One of three separate ad-report members, alongside mBannerAdReportController and
   * mBannerAdReportWatcher. Each has its own type and field, and none is derived from another
   * here.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mAdReportManager")
  public static void injectMAdReportManager(MenuActivity instance,
      AdReportManager mAdReportManager) {
    instance.mAdReportManager = mAdReportManager;
  }

  /**
   * Set after the last MiteZa repository and before mNotificationCounterManager, following
   * constructor order.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mAppOpenSourceController")
  public static void injectMAppOpenSourceController(MenuActivity instance,
      AppOpenSourceController mAppOpenSourceController) {
    instance.mAppOpenSourceController = mAppOpenSourceController;
  }

  /**
   * Set right after mBannerAdReportController, so the report controller is already built by the
   * time the banner controller's provider runs.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mBannerAdController")
  public static void injectMBannerAdController(MenuActivity instance,
      BannerAdController mBannerAdController) {
    instance.mBannerAdController = mBannerAdController;
  }

  /**
   * The second eager member in injectMembers, after mFeaturedController.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mBannerAdReportController")
  public static void injectMBannerAdReportController(MenuActivity instance,
      BannerAdReportController mBannerAdReportController) {
    instance.mBannerAdReportController = mBannerAdReportController;
  }

  /**
   * Set immediately before mAdReportManager in injectMembers.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mBannerAdReportWatcher")
  public static void injectMBannerAdReportWatcher(MenuActivity instance,
      BannerAdReportWatcher mBannerAdReportWatcher) {
    instance.mBannerAdReportWatcher = mBannerAdReportWatcher;
  }

  /**
   * Set eagerly like the rest. Its position in injectMembers follows the constructor, between
   * admobAppOpenExperimentManager and admobNativeRepository.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mDebugWebViewCrashManager")
  public static void injectMDebugWebViewCrashManager(MenuActivity instance,
      DebugWebViewCrashManager mDebugWebViewCrashManager) {
    instance.mDebugWebViewCrashManager = mDebugWebViewCrashManager;
  }

  /**
   * The first eager member. If its provider throws, none of MenuActivity's own fields are
   * assigned, though the seven base Lazy members already are.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mFeaturedController")
  public static void injectMFeaturedController(MenuActivity instance,
      FeaturedController mFeaturedController) {
    instance.mFeaturedController = mFeaturedController;
  }

  /**
   * Assigned between mNotificationCounterManager and mInterstitialInActionAdController.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mFeedRetryCriterion")
  public static void injectMFeedRetryCriterion(MenuActivity instance,
      FeedRetryCriterion mFeedRetryCriterion) {
    instance.mFeedRetryCriterion = mFeedRetryCriterion;
  }

  /**
   * A straight field write. The controller is obtained eagerly, so it exists once injection
   * completes even if the activity never uses it.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mInAppInviteNotificationsController")
  public static void injectMInAppInviteNotificationsController(MenuActivity instance,
      InAppInviteNotificationsController mInAppInviteNotificationsController) {
    instance.mInAppInviteNotificationsController = mInAppInviteNotificationsController;
  }

  /**
   * A separate member from interstitialActionLoadingController, with its own type and provider,
   * set several steps later in injectMembers.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mInterstitialInActionAdController")
  public static void injectMInterstitialInActionAdController(MenuActivity instance,
      InterstitialInActionAdController mInterstitialInActionAdController) {
    instance.mInterstitialInActionAdController = mInterstitialInActionAdController;
  }

  /**
   * Set right after mPrivacyDialogController and before mAdOnStartManager.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mMenuBadgeController")
  public static void injectMMenuBadgeController(MenuActivity instance,
      MenuBadgeController mMenuBadgeController) {
    instance.mMenuBadgeController = mMenuBadgeController;
  }

  /**
   * Fits on one signature line but otherwise matches the other setters: one assignment into
   * mMenuController.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mMenuController")
  public static void injectMMenuController(MenuActivity instance, MenuController mMenuController) {
    instance.mMenuController = mMenuController;
  }

  /**
   * Set right after mMenuController in injectMembers.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mMenuIntentHandler")
  public static void injectMMenuIntentHandler(MenuActivity instance,
      MenuIntentHandler mMenuIntentHandler) {
    instance.mMenuIntentHandler = mMenuIntentHandler;
  }

  /**
   * The second-to-last member set by injectMembers, just before tiramisuPermissionHelper.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mNeedShowAdOnStartManager")
  public static void injectMNeedShowAdOnStartManager(MenuActivity instance,
      NeedShowAdOnStartManager mNeedShowAdOnStartManager) {
    instance.mNeedShowAdOnStartManager = mNeedShowAdOnStartManager;
  }

  /**
   * Set right after mAppOpenSourceController.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mNotificationCounterManager")
  public static void injectMNotificationCounterManager(MenuActivity instance,
      NotificationCounterManager mNotificationCounterManager) {
    instance.mNotificationCounterManager = mNotificationCounterManager;
  }

  /**
   * Takes the value from position 15 in the constructor.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mPlayServicesAvailabilityController")
  public static void injectMPlayServicesAvailabilityController(MenuActivity instance,
      PlayServicesAvailabilityController mPlayServicesAvailabilityController) {
    instance.mPlayServicesAvailabilityController = mPlayServicesAvailabilityController;
  }

  /**
   * Set right after mActivityResultManager in injectMembers.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mPrivacyDialogController")
  public static void injectMPrivacyDialogController(MenuActivity instance,
      PrivacyDialogController mPrivacyDialogController) {
    instance.mPrivacyDialogController = mPrivacyDialogController;
  }

  /**
   * Set between mPlayServicesAvailabilityController and mBannerAdReportWatcher.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mPromoteAccountStatusDialogController")
  public static void injectMPromoteAccountStatusDialogController(MenuActivity instance,
      PromoteAccountStatusDialogController mPromoteAccountStatusDialogController) {
    instance.mPromoteAccountStatusDialogController = mPromoteAccountStatusDialogController;
  }

  /**
   * Set after mInAppInviteNotificationsController, so both are assigned before any of the
   * ad-report members that follow.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.mRootNavigationController")
  public static void injectMRootNavigationController(MenuActivity instance,
      RootNavigationController mRootNavigationController) {
    instance.mRootNavigationController = mRootNavigationController;
  }

  /**
   * The field has no m prefix and takes the value from position 37 in the constructor.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.restartAfterBackgroundCriterion")
  public static void injectRestartAfterBackgroundCriterion(MenuActivity instance,
      RestartAfterBackgroundCriterion restartAfterBackgroundCriterion) {
    instance.restartAfterBackgroundCriterion = restartAfterBackgroundCriterion;
  }

  /**
   * The third-to-last setter called, just before adOnStartCacheLoader.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuActivity.tiramisuPermissionHelper")
  public static void injectTiramisuPermissionHelper(MenuActivity instance,
      TiramisuPermissionHelper tiramisuPermissionHelper) {
    instance.tiramisuPermissionHelper = tiramisuPermissionHelper;
  }
}
