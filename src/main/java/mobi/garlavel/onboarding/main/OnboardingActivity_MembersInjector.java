/*
 * Fills the injectable fields of an existing OnboardingActivity from nine providers kept since
 * construction. injectMembers hands seven of them, each wrapped by DoubleCheck.lazy, to the
 * GarlaVelActivity_MembersInjector static setters. It then resolves the onboarding controller and
 * the fragment factory at once through this class's own static setters. The static create method
 * mirrors the constructor, and the two static inject methods let a caller set a single onboarding
 * field without going through injectMembers.
 */
package mobi.garlavel.onboarding.main;

import android.app.KeyguardManager;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;
import mobi.garlavel.util.platform.DefaultFragmentFactory;

/**
 * Sets the fields of an already created OnboardingActivity; it does not create the activity.
 * Inherited GarlaVelActivity fields receive lazy wrappers, while the two onboarding fields receive
 * resolved objects.
 */
@DaggerGenerated
@QualifierMetadata
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
    /**
     * Providers for the inherited fields. None is resolved here; injectMembers requests a lazy
     * wrapper for each one, and that wrapper fetches from the provider only on its first get() and
     * reuses the value afterwards.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    private final Provider<CaptchaRequester> captchaRequesterProvider;
    private final Provider<SocialTokenProvider> socialTokenProvider;
    private final Provider<BanPopupController> banPopupControllerProvider;
    private final Provider<KeyguardManager> keyguardManagerProvider;
    private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;
    /**
     * Resolved eagerly in injectMembers, so any exception thrown while building the controller
     * surfaces during injection rather than on first use.
     */
    private final Provider<OnboardingController> onboardingControllerProvider;
    private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

    /**
     * Only stores the providers and calls get() on none of them, so creating the injector builds
     * no dependency; the parameter order is the same as in create.
     */
    public OnboardingActivity_MembersInjector(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<OnboardingController> onboardingControllerProvider, Provider<DefaultFragmentFactory> fragmentFactoryProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.captchaRequesterProvider = captchaRequesterProvider;
        this.socialTokenProvider = socialTokenProvider;
        this.banPopupControllerProvider = banPopupControllerProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
        this.leftGalleryControllerProvider = leftGalleryControllerProvider;
        this.onboardingControllerProvider = onboardingControllerProvider;
        this.fragmentFactoryProvider = fragmentFactoryProvider;
    }

    /**
     * Inherited lazy fields are set first and the two onboarding fields last. If a provider's
     * get() throws while onboardingController is being resolved, the lazy fields are already set
     * but fragmentFactory is still unset.
     */
    @Override
    public void injectMembers(OnboardingActivity instance) {
        GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(this.activityViewStatesHolderProvider));
        GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(this.rxActivityResultManagerProvider));
        // Captcha, social token, ban popup, keyguard and left-gallery objects follow the same lazy
        // pattern: nothing is built until get() is called on the wrapper stored in the activity.
        GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(this.captchaRequesterProvider));
        GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(this.socialTokenProvider));
        GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(this.banPopupControllerProvider));
        GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(this.keyguardManagerProvider));
        GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(this.leftGalleryControllerProvider));
        // Calling get() now builds or fetches the controller and its dependencies before injection
        // finishes, and this happens before fragmentFactoryProvider is touched.
        injectOnboardingController(instance, this.onboardingControllerProvider.get());
        injectFragmentFactory(instance, this.fragmentFactoryProvider.get());
    }

    /**
     * Static equivalent of the constructor; it adds no checks and no caching.
     */
    public static MembersInjector<OnboardingActivity> create(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<OnboardingController> onboardingControllerProvider, Provider<DefaultFragmentFactory> fragmentFactoryProvider) {
        return new OnboardingActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, onboardingControllerProvider, fragmentFactoryProvider);
    }

    /**
     * Writes the field directly, so the field cannot be private and must be reachable from this
     * package; the annotation names the exact field this setter targets.
     */
    @InjectedFieldSignature("mobi.garlavel.onboarding.main.OnboardingActivity.fragmentFactory")
    public static void injectFragmentFactory(OnboardingActivity instance, DefaultFragmentFactory fragmentFactory) {
        instance.fragmentFactory = fragmentFactory;
    }

    /**
     * Same direct write for the controller; calling it again replaces the earlier value without
     * any check.
     */
    @InjectedFieldSignature("mobi.garlavel.onboarding.main.OnboardingActivity.onboardingController")
    public static void injectOnboardingController(OnboardingActivity instance, OnboardingController onboardingController) {
        instance.onboardingController = onboardingController;
    }
}
