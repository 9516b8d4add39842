/*
 * Fills the dependency fields of a SplashActivity with lazy handles. The constructor or the static
 * create method stores twenty-three providers. injectMembers then wraps each one with
 * DoubleCheck.lazy and passes it to a static setter: GarlaVelActivity_MembersInjector's setters
 * handle the base-class fields, and this class's setters handle the splash-specific ones. No
 * provider is asked for an object during injection, so a dependency is built only when the
 * activity first calls get on its Lazy field. The public static setters let other generated code
 * set a single field without building this injector.
 */
package mobi.garlavel.splash;

import android.app.KeyguardManager;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.admin.NotAdminCriterion;
import mobi.garlavel.analytics.answers.CommonAnalytics;
import mobi.garlavel.analytics.time.TimeToStartLogger;
import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.app.settings.di.annotations.Experiments;
import mobi.garlavel.app.settings.di.annotations.Features;
import mobi.garlavel.app.settings.facade.AppSettingsSwapper;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.onboarding.main.OnboardingCriterion;
import mobi.garlavel.privacy.common.PrivacyDialogController;
import mobi.garlavel.social.auth.AuthFirstStartCriterion;

/**
 * QualifierMetadata lists the two qualifiers used below, Features and Experiments. They are the
 * only thing that tells apart the two AppSettingsSwapper dependencies, because those share one
 * type.
 */
@DaggerGenerated
@QualifierMetadata({"mobi.garlavel.app.settings.di.annotations.Features", "mobi.garlavel.app.settings.di.annotations.Experiments"})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    // Every field is a provider kept for the injector's whole life. Nothing here holds a built
    // dependency, so one injector can fill any number of SplashActivity instances one after
    // another.
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    private final Provider<CaptchaRequester> captchaRequesterProvider;
    private final Provider<SocialTokenProvider> socialTokenProviderProvider;
    private final Provider<BanPopupController> banPopupControllerProvider;
    private final Provider<KeyguardManager> keyguardManagerProvider;
    private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;
    private final Provider<PrivacyDialogController> privacyDialogControllerProvider;
    private final Provider<AppOpenSourceController> openSourceControllerProvider;
    private final Provider<StartIntentHandler> startIntentHandlerProvider;
    private final Provider<TimeToStartLogger> timeToStartLoggerProvider;
    private final Provider<GetRegionController> getRegionControllerProvider;
    private final Provider<SplashInitializingBarrier> splashInitializingBarrierProvider;
    private final Provider<SplashTimersController> timersControllerProvider;
    private final Provider<SplashProgressPresenter> splashProgressPresenterProvider;
    private final Provider<CommonAnalytics> commonAnalyticsProvider;
    private final Provider<OnboardingCriterion> onboardingCriterionProvider;
    private final Provider<NotAdminCriterion> notAdminCriterionProvider;
    private final Provider<SplashTimeoutProvider> splashTimeoutProviderProvider;
    private final Provider<RootMenuItemProvider> rootMenuItemProviderProvider;
    // This has the same type as experimentsSwapperProvider, and each binding is picked by its
    // qualifier. Passing these two in each other's places in the constructor or create would still
    // compile, but would hand each field the other swapper.
    private final Provider<AppSettingsSwapper> featuresSwapperProvider;
    private final Provider<AppSettingsSwapper> experimentsSwapperProvider;
    private final Provider<AuthFirstStartCriterion> authFirstStartCriterionProvider;

    // The constructor maps each parameter one to one onto the field of the same name and only
    // stores it. It calls get on none of them, so building the injector constructs no dependency.
    public SplashActivity_MembersInjector(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProviderProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<PrivacyDialogController> privacyDialogControllerProvider, Provider<AppOpenSourceController> openSourceControllerProvider, Provider<StartIntentHandler> startIntentHandlerProvider, Provider<TimeToStartLogger> timeToStartLoggerProvider, Provider<GetRegionController> getRegionControllerProvider, Provider<SplashInitializingBarrier> splashInitializingBarrierProvider, Provider<SplashTimersController> timersControllerProvider, Provider<SplashProgressPresenter> splashProgressPresenterProvider, Provider<CommonAnalytics> commonAnalyticsProvider, Provider<OnboardingCriterion> onboardingCriterionProvider, Provider<NotAdminCriterion> notAdminCriterionProvider, Provider<SplashTimeoutProvider> splashTimeoutProviderProvider, Provider<RootMenuItemProvider> rootMenuItemProviderProvider, Provider<AppSettingsSwapper> featuresSwapperProvider, Provider<AppSettingsSwapper> experimentsSwapperProvider, Provider<AuthFirstStartCriterion> authFirstStartCriterionProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.captchaRequesterProvider = captchaRequesterProvider;
        this.socialTokenProviderProvider = socialTokenProviderProvider;
        this.banPopupControllerProvider = banPopupControllerProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
        this.leftGalleryControllerProvider = leftGalleryControllerProvider;
        this.privacyDialogControllerProvider = privacyDialogControllerProvider;
        this.openSourceControllerProvider = openSourceControllerProvider;
        this.startIntentHandlerProvider = startIntentHandlerProvider;
        this.timeToStartLoggerProvider = timeToStartLoggerProvider;
        this.getRegionControllerProvider = getRegionControllerProvider;
        this.splashInitializingBarrierProvider = splashInitializingBarrierProvider;
        this.timersControllerProvider = timersControllerProvider;
        this.splashProgressPresenterProvider = splashProgressPresenterProvider;
        this.commonAnalyticsProvider = commonAnalyticsProvider;
        this.onboardingCriterionProvider = onboardingCriterionProvider;
        this.notAdminCriterionProvider = notAdminCriterionProvider;
        this.splashTimeoutProviderProvider = splashTimeoutProviderProvider;
        this.rootMenuItemProviderProvider = rootMenuItemProviderProvider;
        this.featuresSwapperProvider = featuresSwapperProvider;
        this.experimentsSwapperProvider = experimentsSwapperProvider;
        this.authFirstStartCriterionProvider = authFirstStartCriterionProvider;
    }

    // Forwards its twenty-three arguments unchanged and in the same order to the constructor. It
    // returns the result typed as the MembersInjector interface.
    public static MembersInjector<SplashActivity> create(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProviderProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<PrivacyDialogController> privacyDialogControllerProvider, Provider<AppOpenSourceController> openSourceControllerProvider, Provider<StartIntentHandler> startIntentHandlerProvider, Provider<TimeToStartLogger> timeToStartLoggerProvider, Provider<GetRegionController> getRegionControllerProvider, Provider<SplashInitializingBarrier> splashInitializingBarrierProvider, Provider<SplashTimersController> timersControllerProvider, Provider<SplashProgressPresenter> splashProgressPresenterProvider, Provider<CommonAnalytics> commonAnalyticsProvider, Provider<OnboardingCriterion> onboardingCriterionProvider, Provider<NotAdminCriterion> notAdminCriterionProvider, Provider<SplashTimeoutProvider> splashTimeoutProviderProvider, Provider<RootMenuItemProvider> rootMenuItemProviderProvider, Provider<AppSettingsSwapper> featuresSwapperProvider, Provider<AppSettingsSwapper> experimentsSwapperProvider, Provider<AuthFirstStartCriterion> authFirstStartCriterionProvider) {
        return new SplashActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, privacyDialogControllerProvider, openSourceControllerProvider, startIntentHandlerProvider, timeToStartLoggerProvider, getRegionControllerProvider, splashInitializingBarrierProvider, timersControllerProvider, splashProgressPresenterProvider, commonAnalyticsProvider, onboardingCriterionProvider, notAdminCriterionProvider, splashTimeoutProviderProvider, rootMenuItemProviderProvider, featuresSwapperProvider, experimentsSwapperProvider, authFirstStartCriterionProvider);
    }

    // Each field receives a DoubleCheck lazy. Such a lazy asks its provider at most once and
    // returns the cached object on later get calls, so a dependency the activity never reads is
    // never constructed.
    @Override
    public void injectMembers(SplashActivity instance) {
        // These seven fields are declared on the GarlaVelActivity base and are set through its
        // injector, so the base and each subclass fill them the same way. The splash-specific
        // fields follow.
        GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(this.activityViewStatesHolderProvider));
        GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(this.rxActivityResultManagerProvider));
        GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(this.captchaRequesterProvider));
        GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(this.socialTokenProviderProvider));
        GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(this.banPopupControllerProvider));
        GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(this.keyguardManagerProvider));
        GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(this.leftGalleryControllerProvider));
        // From here on the setters belong to this class and write SplashActivity fields directly.
        // None of these calls invokes a provider, so reordering them does not change when anything
        // is constructed.
        injectPrivacyDialogController(instance, DoubleCheck.lazy(this.privacyDialogControllerProvider));
        injectOpenSourceController(instance, DoubleCheck.lazy(this.openSourceControllerProvider));
        injectStartIntentHandler(instance, DoubleCheck.lazy(this.startIntentHandlerProvider));
        injectTimeToStartLogger(instance, DoubleCheck.lazy(this.timeToStartLoggerProvider));
        injectGetRegionController(instance, DoubleCheck.lazy(this.getRegionControllerProvider));
        injectSplashInitializingBarrier(instance, DoubleCheck.lazy(this.splashInitializingBarrierProvider));
        injectTimersController(instance, DoubleCheck.lazy(this.timersControllerProvider));
        injectSplashProgressPresenter(instance, DoubleCheck.lazy(this.splashProgressPresenterProvider));
        injectCommonAnalytics(instance, DoubleCheck.lazy(this.commonAnalyticsProvider));
        injectOnboardingCriterion(instance, DoubleCheck.lazy(this.onboardingCriterionProvider));
        injectNotAdminCriterion(instance, DoubleCheck.lazy(this.notAdminCriterionProvider));
        injectSplashTimeoutProvider(instance, DoubleCheck.lazy(this.splashTimeoutProviderProvider));
        injectRootMenuItemProvider(instance, DoubleCheck.lazy(this.rootMenuItemProviderProvider));
        // These two lines differ only in which provider and setter they pair. A mix-up here gives
        // the activity the wrong settings swapper, and the compiler cannot catch it.
        injectFeaturesSwapper(instance, DoubleCheck.lazy(this.featuresSwapperProvider));
        injectExperimentsSwapper(instance, DoubleCheck.lazy(this.experimentsSwapperProvider));
        injectAuthFirstStartCriterion(instance, DoubleCheck.lazy(this.authFirstStartCriterionProvider));
    }

    // The setter assigns the field directly, so SplashActivity.authFirstStartCriterion cannot be
    // private. The InjectedFieldSignature string records which field this setter writes.
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.authFirstStartCriterion")
    public static void injectAuthFirstStartCriterion(SplashActivity instance, Lazy<AuthFirstStartCriterion> lazy) {
        instance.authFirstStartCriterion = lazy;
    }

    // Stores the handle as given with no check. Calling it again replaces the earlier Lazy, and a
    // null argument would simply be stored.
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.commonAnalytics")
    public static void injectCommonAnalytics(SplashActivity instance, Lazy<CommonAnalytics> lazy) {
        instance.commonAnalytics = lazy;
    }

    // The Experiments qualifier on this setter marks which AppSettingsSwapper binding belongs to
    // experimentsSwapper. It is the counterpart of the Features setter below.
    @Experiments
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.experimentsSwapper")
    public static void injectExperimentsSwapper(SplashActivity instance, Lazy<AppSettingsSwapper> lazy) {
        instance.experimentsSwapper = lazy;
    }

    // This Features-qualified setter writes featuresSwapper. It keeps the feature swapper apart
    // from the experiments one even though both fields hold Lazy<AppSettingsSwapper>.
    @Features
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.featuresSwapper")
    public static void injectFeaturesSwapper(SplashActivity instance, Lazy<AppSettingsSwapper> lazy) {
        instance.featuresSwapper = lazy;
    }

    // One plain assignment: the Lazy is kept unopened, so no GetRegionController exists until the
    // activity calls get on it.
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.getRegionController")
    public static void injectGetRegionController(SplashActivity instance, Lazy<GetRegionController> lazy) {
        instance.getRegionController = lazy;
    }

    // The parameter takes the field's name instead of lazy, but the setter works the same way as
    // the others, with one direct assignment.
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.notAdminCriterion")
    public static void injectNotAdminCriterion(SplashActivity instance, Lazy<NotAdminCriterion> notAdminCriterion) {
        instance.notAdminCriterion = notAdminCriterion;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.onboardingCriterion")
    public static void injectOnboardingCriterion(SplashActivity instance, Lazy<OnboardingCriterion> lazy) {
        instance.onboardingCriterion = lazy;
    }

    // SplashActivity and StartActivity each declare their own openSourceController field, and each
    // injector has its own setter for it. The two setters are therefore not interchangeable.
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.openSourceController")
    public static void injectOpenSourceController(SplashActivity instance, Lazy<AppOpenSourceController> lazy) {
        instance.openSourceController = lazy;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.privacyDialogController")
    public static void injectPrivacyDialogController(SplashActivity instance, Lazy<PrivacyDialogController> lazy) {
        instance.privacyDialogController = lazy;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.rootMenuItemProvider")
    public static void injectRootMenuItemProvider(SplashActivity instance, Lazy<RootMenuItemProvider> lazy) {
        instance.rootMenuItemProvider = lazy;
    }

    // Storing the Lazy rather than the barrier means this setter never touches the
    // AppStartupController the barrier factory needs. That controller is requested only on the
    // first get.
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.splashInitializingBarrier")
    public static void injectSplashInitializingBarrier(SplashActivity instance, Lazy<SplashInitializingBarrier> lazy) {
        instance.splashInitializingBarrier = lazy;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.splashProgressPresenter")
    public static void injectSplashProgressPresenter(SplashActivity instance, Lazy<SplashProgressPresenter> lazy) {
        instance.splashProgressPresenter = lazy;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.splashTimeoutProvider")
    public static void injectSplashTimeoutProvider(SplashActivity instance, Lazy<SplashTimeoutProvider> lazy) {
        instance.splashTimeoutProvider = lazy;
    }

    // The same provider type feeds StartActivity's injector. Which StartIntentHandler instance a
    // get returns depends on the provider passed to this injector.
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.startIntentHandler")
    public static void injectStartIntentHandler(SplashActivity instance, Lazy<StartIntentHandler> lazy) {
        instance.startIntentHandler = lazy;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.timeToStartLogger")
    public static void injectTimeToStartLogger(SplashActivity instance, Lazy<TimeToStartLogger> lazy) {
        instance.timeToStartLogger = lazy;
    }

    // The parameter is named timersController, but like the other setters this one assigns the
    // handle directly to the field.
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.timersController")
    public static void injectTimersController(SplashActivity instance, Lazy<SplashTimersController> timersController) {
        instance.timersController = timersController;
    }
}
