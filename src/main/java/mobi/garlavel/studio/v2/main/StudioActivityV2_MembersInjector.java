/*
 * Fills the injectable fields of a StudioActivityV2 in one injectMembers pass, which has to finish
 * before the activity reads any of them. The seven fields declared on the base activity are set
 * through the base injector's static methods, each wrapped in a DoubleCheck lazy. The six fields
 * of this class follow through the static inject methods below. Four of those six are resolved at
 * once with Provider.get(), while the view model and the analytics manager are handed over as Lazy
 * and built only when first asked for. The inject methods assign the fields directly from this
 * class, so those fields cannot be private.
 */
package mobi.garlavel.studio.v2.main;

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

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions;
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions;
import mobi.garlavel.studio.v2.main.viewmodel.StudioAuthViewModel;

/**
 * Dagger injector for StudioActivityV2 fields. It also fills the fields inherited from the
 * GarlaVelActivity base, so the activity needs only this one injector.
 */
@DaggerGenerated
@QualifierMetadata
public final class StudioActivityV2_MembersInjector implements MembersInjector<StudioActivityV2> {
  /**
   * There are thirteen providers, in the same order as the constructor and create parameters. The
   * first seven feed base-activity fields, and the remaining six feed this activity's own fields.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<StudioOpenInteractions> studioOpenInteractionsProvider;

  private final Provider<StudioEditingInteractions> studioEditingInteractionsProvider;

  private final Provider<StudioAuthViewModel> studioAuthViewModelProvider;

  private final Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider;

  public StudioActivityV2_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<StudioOpenInteractions> studioOpenInteractionsProvider,
      Provider<StudioEditingInteractions> studioEditingInteractionsProvider,
      Provider<StudioAuthViewModel> studioAuthViewModelProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.captchaRequesterProvider = captchaRequesterProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.studioOpenInteractionsProvider = studioOpenInteractionsProvider;
    this.studioEditingInteractionsProvider = studioEditingInteractionsProvider;
    this.studioAuthViewModelProvider = studioAuthViewModelProvider;
    this.studioAnalyticsManagerProvider = studioAnalyticsManagerProvider;
  }

  /**
   * Returns a new injector on every call without caching anything. It is equivalent to the
   * constructor but typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<StudioActivityV2> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<StudioOpenInteractions> studioOpenInteractionsProvider,
      Provider<StudioEditingInteractions> studioEditingInteractionsProvider,
      Provider<StudioAuthViewModel> studioAuthViewModelProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider) {
    return new StudioActivityV2_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, authSessionManagerProvider, rootNavigationControllerProvider, studioOpenInteractionsProvider, studioEditingInteractionsProvider, studioAuthViewModelProvider, studioAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(StudioActivityV2 instance) {
    // Base-class fields are set first, each through a fresh DoubleCheck.lazy. The wrapped provider
    // is not called now. The first get() on that Lazy calls it once and caches the result inside
    // that wrapper, so an activity injected later gets its own cache unless the binding itself is
    // scoped.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
    // These four fields are resolved eagerly, in this order, while injectMembers runs. An
    // exception from any of their providers escapes from injectMembers and leaves the later fields
    // unset, including the two lazy ones below, while the base fields above are already assigned.
    injectAuthSessionManager(instance, authSessionManagerProvider.get());
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectStudioOpenInteractions(instance, studioOpenInteractionsProvider.get());
    injectStudioEditingInteractions(instance, studioEditingInteractionsProvider.get());
    // The view model and the analytics manager are stored as Lazy, so their providers are called
    // only on the first get(). Any failure to build them therefore appears at that point instead
    // of during injection.
    injectStudioAuthViewModel(instance, DoubleCheck.lazy(studioAuthViewModelProvider));
    injectStudioAnalyticsManager(instance, DoubleCheck.lazy(studioAnalyticsManagerProvider));
  }

  /**
   * Each static inject method writes exactly one field and nothing else, and the annotation
   * records that field's fully qualified name. They are public and static in the same way as the
   * GarlaVelActivity_MembersInjector methods this injector calls for the base fields.
   */
  @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.authSessionManager")
  public static void injectAuthSessionManager(StudioActivityV2 instance,
      AuthSessionManager authSessionManager) {
    instance.authSessionManager = authSessionManager;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.rootNavigationController")
  public static void injectRootNavigationController(StudioActivityV2 instance,
      RootNavigationController rootNavigationController) {
    instance.rootNavigationController = rootNavigationController;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.studioOpenInteractions")
  public static void injectStudioOpenInteractions(StudioActivityV2 instance,
      StudioOpenInteractions studioOpenInteractions) {
    instance.studioOpenInteractions = studioOpenInteractions;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.studioEditingInteractions")
  public static void injectStudioEditingInteractions(StudioActivityV2 instance,
      StudioEditingInteractions studioEditingInteractions) {
    instance.studioEditingInteractions = studioEditingInteractions;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.studioAuthViewModel")
  public static void injectStudioAuthViewModel(StudioActivityV2 instance,
      Lazy<StudioAuthViewModel> studioAuthViewModel) {
    // The field holds the Lazy wrapper, not the view model, so its get() builds the view model at
    // most once per wrapper.
    instance.studioAuthViewModel = studioAuthViewModel;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.studioAnalyticsManager")
  public static void injectStudioAnalyticsManager(StudioActivityV2 instance,
      Lazy<StudioAnalyticsManager> studioAnalyticsManager) {
    instance.studioAnalyticsManager = studioAnalyticsManager;
  }
}
