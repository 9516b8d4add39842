/*
 * Fills the injected fields of a FullscreenBubbleNotificationActivity, covering three levels of
 * its class hierarchy. It holds seventeen providers: the first sixteen match those of
 * BaseFullscreenNotificationActivity_MembersInjector in the same order, and the seventeenth
 * supplies the ApplicationController field declared on this activity. injectMembers wraps each
 * provider in a DoubleCheck Lazy and passes it to the static setter of the class that owns the
 * field: GarlaVelActivity_MembersInjector, BaseFullscreenNotificationActivity_MembersInjector, or
 * the setter here. No dependency is built during injection; each is created on the first get of
 * its field and then reused for that activity.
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
import mobi.garlavel.app.controllers.ApplicationController;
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
 * Carries the same metadata as the base injector; only the target type and the extra
 * ApplicationController provider differ.
 */
@QualifierMetadata
@DaggerGenerated
public final class FullscreenBubbleNotificationActivity_MembersInjector implements MembersInjector<FullscreenBubbleNotificationActivity> {
    /**
     * These providers are shared by every activity this injector handles. Per-instance caching
     * comes only from the Lazy made in each injectMembers call.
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
     * The one provider with no counterpart in the base injector. Adding an injected field to this
     * activity means extending this list, the constructor, create and injectMembers together.
     */
    private final Provider<ApplicationController> applicationControllerProvider;

    /**
     * For the first sixteen arguments, the order must match create and the base injector's order,
     * with the ApplicationController provider last. All seventeen provider types are distinct, so
     * passing arguments in the wrong order fails to compile.
     */
    public FullscreenBubbleNotificationActivity_MembersInjector(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProviderProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<NotificationBadgeCriterion> notificationBadgeCriterionProvider, Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<AudioController> audioControllerProvider, Provider<PushRegisterManager> pushRegisterManagerProvider, Provider<PushNotificationsManager> pushNotificationsManagerProvider, Provider<AppOpenSourceController> appOpenSourceControllerProvider, Provider<InnerAnalyticsHelper> innerAnalyticsHelperProvider, Provider<NotificationDisplayer> notificationDisplayerProvider, Provider<ApplicationController> applicationControllerProvider) {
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
        this.applicationControllerProvider = applicationControllerProvider;
    }

    @Override
    public void injectMembers(FullscreenBubbleNotificationActivity instance) {
        // Fields are set in hierarchy order: GarlaVelActivity first, then
        // BaseFullscreenNotificationActivity, then this class. Each setter writes a separate
        // field, so the order does not change any value.
        GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
        GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));

        // The remaining five GarlaVelActivity fields also go through that injector's static
        // setters, since this class cannot assign them directly.
        GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
        GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
        GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
        GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
        GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));

        // The base injector's setters accept this activity because their parameter type is
        // BaseFullscreenNotificationActivity, and the call only compiles if this activity extends
        // it. Reusing them keeps a single place that writes each base field.
        BaseFullscreenNotificationActivity_MembersInjector.injectNotificationBadgeCriterion(instance, DoubleCheck.lazy(notificationBadgeCriterionProvider));
        BaseFullscreenNotificationActivity_MembersInjector.injectInnerEventsTracker(instance, DoubleCheck.lazy(innerEventsTrackerProvider));
        BaseFullscreenNotificationActivity_MembersInjector.injectAppFeaturesHelper(instance, DoubleCheck.lazy(appFeaturesHelperProvider));
        BaseFullscreenNotificationActivity_MembersInjector.injectAudioController(instance, DoubleCheck.lazy(audioControllerProvider));
        BaseFullscreenNotificationActivity_MembersInjector.injectPushRegisterManager(instance, DoubleCheck.lazy(pushRegisterManagerProvider));
        BaseFullscreenNotificationActivity_MembersInjector.injectPushNotificationsManager(instance, DoubleCheck.lazy(pushNotificationsManagerProvider));
        BaseFullscreenNotificationActivity_MembersInjector.injectAppOpenSourceController(instance, DoubleCheck.lazy(appOpenSourceControllerProvider));
        BaseFullscreenNotificationActivity_MembersInjector.injectInnerAnalyticsHelper(instance, DoubleCheck.lazy(innerAnalyticsHelperProvider));
        BaseFullscreenNotificationActivity_MembersInjector.injectNotificationDisplayer(instance, DoubleCheck.lazy(notificationDisplayerProvider));
        // This is the only field owned by this class, and it is set last. It gets its own
        // DoubleCheck, so the ApplicationController is fetched from its provider on the first get
        // and then cached for this activity.
        injectApplicationController(instance, DoubleCheck.lazy(applicationControllerProvider));
    }

    /**
     * Static entry point returning the injector as the MembersInjector interface. It takes the
     * seventeen providers in constructor order.
     */
    public static MembersInjector<FullscreenBubbleNotificationActivity> create(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProviderProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<NotificationBadgeCriterion> notificationBadgeCriterionProvider, Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<AudioController> audioControllerProvider, Provider<PushRegisterManager> pushRegisterManagerProvider, Provider<PushNotificationsManager> pushNotificationsManagerProvider, Provider<AppOpenSourceController> appOpenSourceControllerProvider, Provider<InnerAnalyticsHelper> innerAnalyticsHelperProvider, Provider<NotificationDisplayer> notificationDisplayerProvider, Provider<ApplicationController> applicationControllerProvider) {
        return new FullscreenBubbleNotificationActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, notificationBadgeCriterionProvider, innerEventsTrackerProvider, appFeaturesHelperProvider, audioControllerProvider, pushRegisterManagerProvider, pushNotificationsManagerProvider, appOpenSourceControllerProvider, innerAnalyticsHelperProvider, notificationDisplayerProvider, applicationControllerProvider);
    }

    /**
     * Marks applicationController on FullscreenBubbleNotificationActivity as the field this setter
     * writes. It assigns the given Lazy directly, overwriting any earlier value, and never
     * resolves it.
     */
    @InjectedFieldSignature("mobi.garlavel.notifications.fullscreen.FullscreenBubbleNotificationActivity.applicationController")
    public static void injectApplicationController(FullscreenBubbleNotificationActivity instance,
            Lazy<ApplicationController> applicationController) {
        // A Lazy passed here is stored as given, so its caching is whatever the caller supplied.
        // When the call comes from injectMembers, that Lazy is always a DoubleCheck.
        instance.applicationController = applicationController;
    }
}
