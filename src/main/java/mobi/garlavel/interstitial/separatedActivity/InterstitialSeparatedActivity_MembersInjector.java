/*
 * Injects an InterstitialSeparatedActivity for Dagger. Seven dependencies are handed to the static
 * helpers of GarlaVelActivity_MembersInjector, each wrapped as a Lazy so it is only obtained when
 * the activity first asks for it. The fragment factory is resolved at once and written into the
 * activity's own field. create only stores the eight providers; all resolution happens inside
 * injectMembers, once per injected activity.
 */
package mobi.garlavel.interstitial.separatedActivity;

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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterstitialSeparatedActivity_MembersInjector implements MembersInjector<InterstitialSeparatedActivity> {
  // The first seven providers feed the Lazy wrappers in injectMembers; only the eighth,
  // fragmentFactoryProvider, is called directly.
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  public InterstitialSeparatedActivity_MembersInjector(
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

  public static MembersInjector<InterstitialSeparatedActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider) {
    return new InterstitialSeparatedActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, fragmentFactoryProvider);
  }

  // Fields written through the GarlaVelActivity_MembersInjector helpers come first and the
  // activity's own fragmentFactory field comes last. Each call builds new Lazy wrappers, so two
  // injected activities never share a wrapper.
  @Override
  public void injectMembers(InterstitialSeparatedActivity instance) {
    // DoubleCheck.lazy defers provider.get until the first Lazy.get and then returns that same
    // value on later calls to the same wrapper. For example, the view-states holder is obtained at
    // most once per wrapper, and not at all if the activity never uses it.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    // The keyguard manager is deferred in the same way as the other six, so obtaining it costs
    // nothing until the activity first uses it.
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
    // Unlike the others, this value is fetched immediately, so a failure in its provider surfaces
    // during injection rather than on first use.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.interstitial.separatedActivity.InterstitialSeparatedActivity.fragmentFactory")
  public static void injectFragmentFactory(InterstitialSeparatedActivity instance,
      DefaultFragmentFactory fragmentFactory) {
    // This is a direct field write, so the field must be visible from this package, and calling it
    // again replaces the factory.
    instance.fragmentFactory = fragmentFactory;
  }
}
