/*
 * Performs Dagger field injection for ShareActivity. The inherited GarlaVelActivity fields receive
 * DoubleCheck.lazy wrappers around their providers, so none of those objects is built during
 * injection, while shareFragmentFactory and sharingResultProxy are resolved at once with get().
 * Injection needs to finish before ShareActivity.onCreate, which immediately calls
 * sharingResultProxy.handleIntent, and before onPostCreate, which uses shareFragmentFactory. The
 * static inject methods write single fields and can be called without building the whole injector.
 */
package mobi.garlavel.social.share;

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
 * Fills ShareActivity's own two fields plus the seven GarlaVelActivity fields. The constructor and
 * create() take their providers by position, so both parameter lists must stay in the same order.
 */
@DaggerGenerated
@QualifierMetadata
public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  /**
   * Providers for inherited fields are kept unwrapped here and wrapped in a new Lazy each time
   * injectMembers runs, so every injected activity gets its own memoizing wrapper.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  /**
   * This provider and the one below are called directly during injection rather than wrapped.
   */
  private final Provider<ShareFragmentFactory> shareFragmentFactoryProvider;

  private final Provider<SharingResultProxy> sharingResultProxyProvider;

  public ShareActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<ShareFragmentFactory> shareFragmentFactoryProvider,
      Provider<SharingResultProxy> sharingResultProxyProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.captchaRequesterProvider = captchaRequesterProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
    this.shareFragmentFactoryProvider = shareFragmentFactoryProvider;
    this.sharingResultProxyProvider = sharingResultProxyProvider;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<ShareFragmentFactory> shareFragmentFactoryProvider,
      Provider<SharingResultProxy> sharingResultProxyProvider) {
    return new ShareActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, shareFragmentFactoryProvider, sharingResultProxyProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    // DoubleCheck.lazy creates nothing yet; the first get() on the returned Lazy resolves the
    // value, and later get() calls on that Lazy return the same value.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
    // Both providers are called here, so any failure constructing ShareFragmentFactory or
    // SharingResultProxy surfaces during injection, whereas the lazy fields fail only on first
    // use.
    injectShareFragmentFactory(instance, shareFragmentFactoryProvider.get());
    injectSharingResultProxy(instance, sharingResultProxyProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this injector sits in
   * ShareActivity's package; the annotation records which field is written.
   */
  @InjectedFieldSignature("mobi.garlavel.social.share.ShareActivity.shareFragmentFactory")
  public static void injectShareFragmentFactory(ShareActivity instance,
      ShareFragmentFactory mShareFragmentFactory) {
    instance.shareFragmentFactory = mShareFragmentFactory;
  }

  /**
   * Same direct field write for the proxy that onCreate and onPostCreate read.
   */
  @InjectedFieldSignature("mobi.garlavel.social.share.ShareActivity.sharingResultProxy")
  public static void injectSharingResultProxy(ShareActivity instance,
      SharingResultProxy mSharingResultProxy) {
    instance.sharingResultProxy = mSharingResultProxy;
  }
}
