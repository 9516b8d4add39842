/*
 * Fills six fields of an already constructed InterstitialLoaderFragment from Providers stored at
 * construction. injectMembers takes one value from each Provider and writes it through a static
 * setter per field. Each setter can also be called alone to set just that field. The setters
 * assign the fields directly, so those fields cannot be private, and nothing is checked on the way
 * in. Calling injectMembers again on the same fragment overwrites all six fields with whatever the
 * Providers return that time.
 */
package mobi.garlavel.interstitial.onstart.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.NeedShowAdOnStartManager;
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader;
import mobi.garlavel.interstitial.onstart.ui.controller.InterstitialController;
import mobi.garlavel.main.ad.BannerAdController;

/**
 * Only qualifier metadata is attached. Each field is matched to its Provider purely by type, and
 * adLoaderProvider is typed by the AdOnStartLoader interface rather than any concrete loader.
 */
@QualifierMetadata
@DaggerGenerated
public final class InterstitialLoaderFragment_MembersInjector implements MembersInjector<InterstitialLoaderFragment> {
  /**
   * Like the other five Provider fields, this is only consulted inside injectMembers, so the
   * controller is resolved at injection time rather than when the injector is created.
   */
  private final Provider<InterstitialController> controllerProvider;

  private final Provider<AdOnStartManager> managerProvider;

  private final Provider<BannerAdController> bannerAdControllerProvider;

  private final Provider<NeedShowAdOnStartManager> needShowManagerProvider;

  private final Provider<RootMenuItemProvider> rootMenuItemProviderProvider;

  /**
   * Supplies an AdOnStartLoader interface value. Which cache loader the fragment ends up with is
   * decided by the Provider's binding, not by this class.
   */
  private final Provider<AdOnStartLoader> adLoaderProvider;

  public InterstitialLoaderFragment_MembersInjector(
      Provider<InterstitialController> controllerProvider,
      Provider<AdOnStartManager> managerProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<NeedShowAdOnStartManager> needShowManagerProvider,
      Provider<RootMenuItemProvider> rootMenuItemProviderProvider,
      Provider<AdOnStartLoader> adLoaderProvider) {
    this.controllerProvider = controllerProvider;
    this.managerProvider = managerProvider;
    this.bannerAdControllerProvider = bannerAdControllerProvider;
    this.needShowManagerProvider = needShowManagerProvider;
    this.rootMenuItemProviderProvider = rootMenuItemProviderProvider;
    this.adLoaderProvider = adLoaderProvider;
  }

  /**
   * Returned through the MembersInjector interface, so callers cannot reach the per-field setters
   * through the result without a cast.
   */
  public static MembersInjector<InterstitialLoaderFragment> create(
      Provider<InterstitialController> controllerProvider,
      Provider<AdOnStartManager> managerProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<NeedShowAdOnStartManager> needShowManagerProvider,
      Provider<RootMenuItemProvider> rootMenuItemProviderProvider,
      Provider<AdOnStartLoader> adLoaderProvider) {
    return new InterstitialLoaderFragment_MembersInjector(controllerProvider, managerProvider, bannerAdControllerProvider, needShowManagerProvider, rootMenuItemProviderProvider, adLoaderProvider);
  }

  @Override
  public void injectMembers(InterstitialLoaderFragment instance) {
    // Fields are filled one at a time. If a Provider throws, the fields set before it keep their
    // new values and the ones after it are left unchanged.
    injectController(instance, controllerProvider.get());
    injectInterstitialOnStartManager(instance, managerProvider.get());
    injectBannerAdController(instance, bannerAdControllerProvider.get());
    injectNeedShowAdOnStartManager(instance, needShowManagerProvider.get());
    injectRootMenuItemProvider(instance, rootMenuItemProviderProvider.get());
    // The ad loader is resolved and assigned last, after the manager and controller it sits
    // alongside in the fragment.
    injectInterstitialOnStartAdLoader(instance, adLoaderProvider.get());
  }

  /**
   * The annotation names the exact fragment field this setter writes, linking the static method to
   * the controller field.
   */
  @InjectedFieldSignature("mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment.controller")
  public static void injectController(InterstitialLoaderFragment instance,
      InterstitialController controller) {
    instance.controller = controller;
  }

  /**
   * The setter is named after the field it writes, so the injector method name differs from the
   * Provider field name managerProvider.
   */
  @InjectedFieldSignature("mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment.interstitialOnStartManager")
  public static void injectInterstitialOnStartManager(InterstitialLoaderFragment instance,
      AdOnStartManager interstitialOnStartManager) {
    instance.interstitialOnStartManager = interstitialOnStartManager;
  }

  @InjectedFieldSignature("mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment.bannerAdController")
  public static void injectBannerAdController(InterstitialLoaderFragment instance,
      BannerAdController bannerAdController) {
    instance.bannerAdController = bannerAdController;
  }

  @InjectedFieldSignature("mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment.needShowAdOnStartManager")
  public static void injectNeedShowAdOnStartManager(InterstitialLoaderFragment instance,
      NeedShowAdOnStartManager needShowAdOnStartManager) {
    instance.needShowAdOnStartManager = needShowAdOnStartManager;
  }

  @InjectedFieldSignature("mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment.rootMenuItemProvider")
  public static void injectRootMenuItemProvider(InterstitialLoaderFragment instance,
      RootMenuItemProvider rootMenuItemProvider) {
    instance.rootMenuItemProvider = rootMenuItemProvider;
  }

  /**
   * Stores the interface-typed loader into the fragment's interstitialOnStartAdLoader field. Any
   * AdOnStartLoader implementation the Provider returns is accepted.
   */
  @InjectedFieldSignature("mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment.interstitialOnStartAdLoader")
  public static void injectInterstitialOnStartAdLoader(InterstitialLoaderFragment instance,
      AdOnStartLoader interstitialOnStartAdLoader) {
    instance.interstitialOnStartAdLoader = interstitialOnStartAdLoader;
  }
}
