/*
 * Injects the fields of DebugPanelActivity. Seven dependencies declared on GarlaVelActivity are
 * wrapped as lazy values. The DebugModulesProvider is resolved at once and written straight into
 * the activity's field. The injector holds only its eight providers, so it can fill any number of
 * activity instances, and each injectMembers call makes fresh lazy wrappers for the instance it
 * fills.
 */
package mobi.garlavel.debugpanel;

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

/**
 * Dagger members injector for DebugPanelActivity. It fills the GarlaVelActivity members first and
 * then this class's own field.
 */
@QualifierMetadata
@DaggerGenerated
public final class DebugPanelActivity_MembersInjector implements MembersInjector<DebugPanelActivity> {
    /**
     * Providers for GarlaVelActivity's fields. They are never called directly here, only wrapped
     * in DoubleCheck.lazy during injection.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

    private final Provider<CaptchaRequester> captchaRequesterProvider;

    private final Provider<SocialTokenProvider> socialTokenProviderProvider;

    private final Provider<BanPopupController> banPopupControllerProvider;

    private final Provider<KeyguardManager> keyguardManagerProvider;

    private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

    /**
     * Unlike the other providers, this one is called during injection, so the whole graph behind
     * DebugModulesProvider is built before injectMembers returns.
     */
    private final Provider<DebugModulesProvider> debugModulesProviderSource;

    public DebugPanelActivity_MembersInjector(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<CaptchaRequester> captchaRequesterProvider,
            Provider<SocialTokenProvider> socialTokenProviderProvider,
            Provider<BanPopupController> banPopupControllerProvider,
            Provider<KeyguardManager> keyguardManagerProvider,
            Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
            Provider<DebugModulesProvider> debugModulesProviderSource) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.captchaRequesterProvider = captchaRequesterProvider;
        this.socialTokenProviderProvider = socialTokenProviderProvider;
        this.banPopupControllerProvider = banPopupControllerProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
        this.leftGalleryControllerProvider = leftGalleryControllerProvider;
        this.debugModulesProviderSource = debugModulesProviderSource;
    }

    @Override
    public void injectMembers(DebugPanelActivity instance) {
        // DoubleCheck.lazy waits to call the provider until the activity first calls get() on the
        // Lazy, then caches that result inside the wrapper. Each dependency is therefore created
        // at most once per activity instance, and not at all if it is never used.
        GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
        GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
        GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
        GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
        GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
        GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
        GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
        // Resolved eagerly because the field holds a plain DebugModulesProvider rather than a
        // Lazy. DebugPanelActivity.onCreate reads it directly.
        injectDebugModulesProvider(instance, debugModulesProviderSource.get());
    }

    /**
     * Static entry point used in place of the constructor. It passes the providers on in the same
     * order and adds no logic.
     */
    public static MembersInjector<DebugPanelActivity> create(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<CaptchaRequester> captchaRequesterProvider,
            Provider<SocialTokenProvider> socialTokenProviderProvider,
            Provider<BanPopupController> banPopupControllerProvider,
            Provider<KeyguardManager> keyguardManagerProvider,
            Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
            Provider<DebugModulesProvider> debugModulesProviderSource) {
        return new DebugPanelActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, debugModulesProviderSource);
    }

    /**
     * The signature annotation records the exact field this method writes. Because the assignment
     * is direct, the field must stay non-private and keep that name.
     */
    @InjectedFieldSignature("mobi.garlavel.debugpanel.DebugPanelActivity.debugModulesProvider")
    public static void injectDebugModulesProvider(DebugPanelActivity instance,
            DebugModulesProvider mDebugModulesProvider) {
        instance.debugModulesProvider = mDebugModulesProvider;
    }
}
