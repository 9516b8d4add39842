/*
 * Fills the injected fields of a BaseFullscreenNotificationActivity with Lazy wrappers around the
 * providers this injector was built with. It is built once from sixteen providers, through create
 * or the constructor, and injectMembers is then called for each activity instance. injectMembers
 * hands the first seven providers to the static setters of GarlaVelActivity_MembersInjector and
 * the other nine to the static setters declared below. No dependency is built during injection:
 * each field receives a Lazy, so a provider's get runs only when the activity first calls get on
 * that field. The static setters are public so that injectors of subclasses can reuse them for the
 * fields declared on this activity.
 */
package mobi.garlavel.notifications.fullscreen;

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

import mobi.garlavel.analytics.inner.InnerAnalyticsHelper;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion;
import mobi.garlavel.notifications.displayers.NotificationDisplayer;
import mobi.garlavel.notifications.featured.PushNotificationsManager;
import mobi.garlavel.push.register.PushRegisterManager;

/**
 * QualifierMetadata with no values records that none of the injected fields here uses a qualifier
 * annotation, and DaggerGenerated marks the class as produced by Dagger.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseFullscreenNotificationActivity_MembersInjector implements MembersInjector<BaseFullscreenNotificationActivity> {
    /**
     * The providers are only held here, never called; each injectMembers call wraps them afresh,
     * so one provider serves every activity this injector handles. The first seven feed fields at
     * the GarlaVelActivity level, and the last nine feed fields declared on
     * BaseFullscreenNotificationActivity.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    private final Provider<CaptchaRequester> captchaRequesterProvider;
    private final Provider<SocialTokenProvider> socialTokenProviderProvider;
    private final Provider<BanPopupController> banPopupControllerProvider;
    private final Provider<KeyguardManager> keyguardManagerProvider;
    private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;
    private final Provider<NotificationBadgeCriterion> notificationBadgeCriterionProvider;
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;
    private final Provider<AudioController> audioControllerProvider;
    private final Provider<PushRegisterManager> pushRegisterManagerProvider;
    private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;
    private final Provider<AppOpenSourceController> appOpenSourceControllerProvider;
    private final Provider<InnerAnalyticsHelper> innerAnalyticsHelperProvider;
    private final Provider<NotificationDisplayer> notificationDisplayerProvider;

    /**
     * Parameters are positional and keep the same order as in create. All sixteen provider types
     * are distinct, so passing a pair in swapped order fails to compile instead of wiring the
     * wrong object into a field.
     */
    public BaseFullscreenNotificationActivity_MembersInjector(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProviderProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<NotificationBadgeCriterion> notificationBadgeCriterionProvider, Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<AudioController> audioControllerProvider, Provider<PushRegisterManager> pushRegisterManagerProvider, Provider<PushNotificationsManager> pushNotificationsManagerProvider, Provider<AppOpenSourceController> appOpenSourceControllerProvider, Provider<InnerAnalyticsHelper> innerAnalyticsHelperProvider, Provider<NotificationDisplayer> notificationDisplayerProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.captchaRequesterProvider = captchaRequesterProvider;
        this.socialTokenProviderProvider = socialTokenProviderProvider;
        this.banPopupControllerProvider = banPopupControllerProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
        this.leftGalleryControllerProvider = leftGalleryControllerProvider;
        this.notificationBadgeCriterionProvider = notificationBadgeCriterionProvider;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
        this.audioControllerProvider = audioControllerProvider;
        this.pushRegisterManagerProvider = pushRegisterManagerProvider;
        this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
        this.appOpenSourceControllerProvider = appOpenSourceControllerProvider;
        this.innerAnalyticsHelperProvider = innerAnalyticsHelperProvider;
        this.notificationDisplayerProvider = notificationDisplayerProvider;
    }

    /**
     * Each call builds a fresh DoubleCheck for every field, so the cache is per activity instance.
     * Two activities injected by the same injector each trigger their own provider call on first
     * use of a field, and whether they get the same object depends on that provider. Calling
     * injectMembers again on the same instance replaces every field with a new, unresolved Lazy.
     */
    @Override
    public void injectMembers(BaseFullscreenNotificationActivity instance) {
        // These seven fields belong to the GarlaVelActivity level, whose injector sits in the
        // mobi.garlavel.app package, so they are set through that injector's public static setters
        // rather than by direct field writes.
        GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
        GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
        GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
        GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
        GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
        GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
        GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
        // From here on the fields belong to BaseFullscreenNotificationActivity, and the setters in
        // this class assign them directly, which requires those fields to be visible from this
        // package.
        injectNotificationBadgeCriterion(instance, DoubleCheck.lazy(notificationBadgeCriterionProvider));
        injectInnerEventsTracker(instance, DoubleCheck.lazy(innerEventsTrackerProvider));
        injectAppFeaturesHelper(instance, DoubleCheck.lazy(appFeaturesHelperProvider));
        injectAudioController(instance, DoubleCheck.lazy(audioControllerProvider));
        injectPushRegisterManager(instance, DoubleCheck.lazy(pushRegisterManagerProvider));
        injectPushNotificationsManager(instance, DoubleCheck.lazy(pushNotificationsManagerProvider));
        injectAppOpenSourceController(instance, DoubleCheck.lazy(appOpenSourceControllerProvider));
        injectInnerAnalyticsHelper(instance, DoubleCheck.lazy(innerAnalyticsHelperProvider));
        injectNotificationDisplayer(instance, DoubleCheck.lazy(notificationDisplayerProvider));
    }

    /**
     * Static entry point returning the injector as the MembersInjector interface. It takes the
     * same sixteen providers in the same order as the constructor.
     */
    public static MembersInjector<BaseFullscreenNotificationActivity> create(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProviderProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<NotificationBadgeCriterion> notificationBadgeCriterionProvider, Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<AudioController> audioControllerProvider, Provider<PushRegisterManager> pushRegisterManagerProvider, Provider<PushNotificationsManager> pushNotificationsManagerProvider, Provider<AppOpenSourceController> appOpenSourceControllerProvider, Provider<InnerAnalyticsHelper> innerAnalyticsHelperProvider, Provider<NotificationDisplayer> notificationDisplayerProvider) {
        return new BaseFullscreenNotificationActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, notificationBadgeCriterionProvider, innerEventsTrackerProvider, appFeaturesHelperProvider, audioControllerProvider, pushRegisterManagerProvider, pushNotificationsManagerProvider, appOpenSourceControllerProvider, innerAnalyticsHelperProvider, notificationDisplayerProvider);
    }

    /**
     * InjectedFieldSignature names the exact field this setter writes, as the declaring class
     * followed by the field name. Like every setter here it only assigns the Lazy: it neither
     * calls get nor checks for null, so passing null leaves the field null.
     */
    @InjectedFieldSignature("mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity.appFeaturesHelper")
    public static void injectAppFeaturesHelper(BaseFullscreenNotificationActivity instance,
            Lazy<GarlaVelAppFeaturesHelper> appFeaturesHelper) {
        // When filled by injectMembers, the first appFeaturesHelper.get() in the activity asks the
        // provider for the helper, and later calls return the same cached object.
        instance.appFeaturesHelper = appFeaturesHelper;
    }

    @InjectedFieldSignature("mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity.appOpenSourceController")
    public static void injectAppOpenSourceController(BaseFullscreenNotificationActivity instance,
            Lazy<AppOpenSourceController> appOpenSourceController) {
        instance.appOpenSourceController = appOpenSourceController;
    }

    @InjectedFieldSignature("mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity.audioController")
    public static void injectAudioController(BaseFullscreenNotificationActivity instance,
            Lazy<AudioController> audioController) {
        instance.audioController = audioController;
    }

    @InjectedFieldSignature("mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity.innerAnalyticsHelper")
    public static void injectInnerAnalyticsHelper(BaseFullscreenNotificationActivity instance,
            Lazy<InnerAnalyticsHelper> innerAnalyticsHelper) {
        instance.innerAnalyticsHelper = innerAnalyticsHelper;
    }

    @InjectedFieldSignature("mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity.innerEventsTracker")
    public static void injectInnerEventsTracker(BaseFullscreenNotificationActivity instance,
            Lazy<InnerEventsTracker> innerEventsTracker) {
        instance.innerEventsTracker = innerEventsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity.notificationBadgeCriterion")
    public static void injectNotificationBadgeCriterion(BaseFullscreenNotificationActivity instance,
            Lazy<NotificationBadgeCriterion> notificationBadgeCriterion) {
        instance.notificationBadgeCriterion = notificationBadgeCriterion;
    }

    @InjectedFieldSignature("mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity.notificationDisplayer")
    public static void injectNotificationDisplayer(BaseFullscreenNotificationActivity instance,
            Lazy<NotificationDisplayer> notificationDisplayer) {
        instance.notificationDisplayer = notificationDisplayer;
    }

    @InjectedFieldSignature("mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity.pushNotificationsManager")
    public static void injectPushNotificationsManager(BaseFullscreenNotificationActivity instance,
            Lazy<PushNotificationsManager> pushNotificationsManager) {
        instance.pushNotificationsManager = pushNotificationsManager;
    }

    @InjectedFieldSignature("mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity.pushRegisterManager")
    public static void injectPushRegisterManager(BaseFullscreenNotificationActivity instance,
            Lazy<PushRegisterManager> pushRegisterManager) {
        // Like the other setters, this one overwrites any earlier value, so when the same field is
        // injected twice, the last call wins.
        instance.pushRegisterManager = pushRegisterManager;
    }
}
