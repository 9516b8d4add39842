/*
 * Dagger MembersInjector that gives a GarlaVelActivity its seven dependencies as Lazy wrappers.
 * injectMembers wraps each provider with DoubleCheck.lazy and passes it to a static setter that
 * writes the matching activity field. Nothing is built during injection; each dependency is
 * created on its Lazy's first get and reused after that. Each injectMembers call makes new Lazy
 * wrappers, so two activities do not share a cached value unless the underlying provider is
 * scoped.
 */
package mobi.garlavel.app;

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

import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;

/**
 * Dagger members injector that fills the Lazy fields of GarlaVelActivity. The fields are assigned
 * directly, so they must not be private.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarlaVelActivity_MembersInjector implements MembersInjector<GarlaVelActivity> {
  // The providers stay unresolved until a Lazy built from them is first read.
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  public GarlaVelActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.captchaRequesterProvider = captchaRequesterProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
  }

  // Returns the MembersInjector interface type, so callers depend only on injectMembers.
  public static MembersInjector<GarlaVelActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider) {
    return new GarlaVelActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider);
  }

  @Override
  public void injectMembers(GarlaVelActivity instance) {
    // DoubleCheck.lazy makes the first get thread-safe and caches its result, so each Lazy runs
    // its provider at most once. The seven assignments do not depend on each other, and all are
    // overwritten if injectMembers runs again.
    injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
  }

  // The recorded signature names the exact field the setter writes, so renaming that activity
  // field means changing both this signature and the assignment.
  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelActivity.activityViewStatesHolderLazy")
  public static void injectActivityViewStatesHolderLazy(GarlaVelActivity instance,
      Lazy<ActivityViewStatesHolderImpl> activityViewStatesHolderLazy) {
    instance.activityViewStatesHolderLazy = activityViewStatesHolderLazy;
  }

  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelActivity.rxActivityResultManagerLazy")
  public static void injectRxActivityResultManagerLazy(GarlaVelActivity instance,
      Lazy<RxActivityResultManager> rxActivityResultManagerLazy) {
    instance.rxActivityResultManagerLazy = rxActivityResultManagerLazy;
  }

  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelActivity.captchaRequester")
  public static void injectCaptchaRequester(GarlaVelActivity instance,
      Lazy<CaptchaRequester> captchaRequester) {
    instance.captchaRequester = captchaRequester;
  }

  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelActivity.socialTokenProvider")
  public static void injectSocialTokenProvider(GarlaVelActivity instance,
      Lazy<SocialTokenProvider> socialTokenProvider) {
    instance.socialTokenProvider = socialTokenProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelActivity.banPopupController")
  public static void injectBanPopupController(GarlaVelActivity instance,
      Lazy<BanPopupController> banPopupController) {
    instance.banPopupController = banPopupController;
  }

  // The KeyguardManager is also wrapped lazily, so it is not requested from its provider until the
  // activity first reads it.
  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelActivity.keyguardManager")
  public static void injectKeyguardManager(GarlaVelActivity instance,
      Lazy<KeyguardManager> keyguardManager) {
    instance.keyguardManager = keyguardManager;
  }

  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelActivity.leftGalleryController")
  public static void injectLeftGalleryController(GarlaVelActivity instance,
      Lazy<ContentUploadingLeftGalleryController> leftGalleryController) {
    instance.leftGalleryController = leftGalleryController;
  }
}
