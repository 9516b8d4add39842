/*
 * Injects SupportActivity's fields for Dagger after the activity object exists. injectMembers
 * wraps each of the seven base-class providers in DoubleCheck.lazy, so each of those dependencies
 * is created on its first use and then reused by that activity. It resolves the fragment factory
 * immediately. create() builds the injector. The static injectFragmentFactory writes the single
 * field of its own and can be called from other generated code, the same way this class calls
 * GarlaVelActivity_MembersInjector.
 */
package mobi.garlavel.support;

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
 * Fills SupportActivity's injected fields. The first seven belong to GarlaVelActivity and are set
 * through its injector; the last is SupportActivity's own.
 */
@DaggerGenerated
@QualifierMetadata
public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  /**
   * The providers are only held here; none is asked for a value until injectMembers runs.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  /**
   * The constructor only stores the eight providers, in the same order that create() takes them.
   */
  public SupportActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.captchaRequesterProvider = captchaRequesterProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // Each call makes a new DoubleCheck wrapper, so the first-use caching applies per injected
    // activity. Whether two activities end up with the same object depends on the provider's own
    // binding.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
    // Unlike the seven above, the fragment factory is a real instance by the time injectMembers
    // returns, not a Lazy.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  public static MembersInjector<SupportActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider) {
    return new SupportActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, fragmentFactoryProvider);
  }

  /**
   * The annotation records which field this writes. The assignment is direct, so
   * SupportActivity.fragmentFactory must stay visible from this package.
   */
  @InjectedFieldSignature("mobi.garlavel.support.SupportActivity.fragmentFactory")
  public static void injectFragmentFactory(SupportActivity instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
