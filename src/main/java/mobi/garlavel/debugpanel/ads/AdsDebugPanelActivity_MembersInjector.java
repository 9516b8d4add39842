/*
 * Injects an AdsDebugPanelActivity from nine providers held as fields. injectMembers first passes
 * the parent activity's dependencies to the parent injector, each wrapped by DoubleCheck.lazy, so
 * those providers are not called until the activity first reads the value. It then assigns the
 * activity's own two fields with values fetched at once. create and the constructor only store
 * providers, and nothing is resolved until injectMembers runs.
 */
package mobi.garlavel.debugpanel.ads;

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
import mobi.garlavel.debugpanel.DebugModulesProvider;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;

/**
 * Injects an existing AdsDebugPanelActivity: seven fields inherited from GarlaVelActivity and two
 * declared on the activity itself.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsDebugPanelActivity_MembersInjector implements MembersInjector<AdsDebugPanelActivity> {
  // The providers for the parent activity's dependencies are never read here; they are handed on
  // wrapped as Lazy values.
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  // The last two providers are read during injection, and their values go into the activity's own
  // fields.
  private final Provider<DebugModulesProvider> debugModulesProviderProvider;

  private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

  // The parameter order matches the field order and the argument order used in create, so all
  // three must change together.
  public AdsDebugPanelActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<DebugModulesProvider> debugModulesProviderProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.captchaRequesterProvider = captchaRequesterProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
    this.debugModulesProviderProvider = debugModulesProviderProvider;
    this.jobRunnerProxyProvider = jobRunnerProxyProvider;
  }

  public static MembersInjector<AdsDebugPanelActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<DebugModulesProvider> debugModulesProviderProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider) {
    return new AdsDebugPanelActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, debugModulesProviderProvider, jobRunnerProxyProvider);
  }

  // The inherited dependencies are set first, then the activity's own two fields.
  @Override
  public void injectMembers(AdsDebugPanelActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on the first get, and
    // then returns the same value, even when accessed from several threads.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    // From here on, the parent's setter names drop the Lazy suffix, but they still receive Lazy
    // wrappers.
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
    // Unlike the parent fields, these two are resolved now, so their providers run during
    // injection.
    injectDebugModulesProvider(instance, debugModulesProviderProvider.get());
    injectJobRunnerProxy(instance, jobRunnerProxyProvider.get());
  }

  // Writes the field directly, so the field must stay visible from this package.
  @InjectedFieldSignature("mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity.debugModulesProvider")
  public static void injectDebugModulesProvider(AdsDebugPanelActivity instance,
      DebugModulesProvider debugModulesProvider) {
    instance.debugModulesProvider = debugModulesProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity.jobRunnerProxy")
  public static void injectJobRunnerProxy(AdsDebugPanelActivity instance,
      JobRunnerProxy jobRunnerProxy) {
    instance.jobRunnerProxy = jobRunnerProxy;
  }
}
