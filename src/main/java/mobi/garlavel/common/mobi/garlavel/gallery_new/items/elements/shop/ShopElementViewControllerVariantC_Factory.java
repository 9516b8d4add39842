/*
 * Builds ShopElementViewControllerVariantC instances from seven dependencies: the gallery item
 * event listener, the fragment, the activity, the events tracker, the BannerAdController, the
 * RootNavigationController and the ShopApi. The constructor or create records one provider for
 * each. get() resolves them in that order and passes them to newInstance, which calls the
 * controller constructor. Its inputs are the variant B set minus the CustomTagHandler and are
 * identical to variant D's. No scope is recorded, and each get() returns a new controller.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.shop.api.ShopApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShopElementViewControllerVariantC_Factory implements Factory<ShopElementViewControllerVariantC> {
  /**
   * The seven provider fields line up one to one with the controller constructor's parameters.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<BannerAdController> bannerAdControllerProvider;

  private final Provider<RootNavigationController> navigationControllerProvider;

  private final Provider<ShopApi> apiProvider;

  public ShopElementViewControllerVariantC_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<RootNavigationController> navigationControllerProvider,
      Provider<ShopApi> apiProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
    this.bannerAdControllerProvider = bannerAdControllerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShopElementViewControllerVariantC get() {
    // All providers are called at the moment of each get(), not when the factory is built.
    // Dependencies that are not themselves shared differ between controllers.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), trackerProvider.get(), bannerAdControllerProvider.get(), navigationControllerProvider.get(), apiProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It performs no validation, so a null provider surfaces
   * only as a failure inside get().
   */
  public static ShopElementViewControllerVariantC_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<RootNavigationController> navigationControllerProvider,
      Provider<ShopApi> apiProvider) {
    return new ShopElementViewControllerVariantC_Factory(listenerProvider, fragmentProvider, activityProvider, trackerProvider, bannerAdControllerProvider, navigationControllerProvider, apiProvider);
  }

  /**
   * Direct construction from resolved values, used by get(). Argument order must match the
   * controller's constructor.
   */
  public static ShopElementViewControllerVariantC newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, InnerEventsTracker tracker, BannerAdController bannerAdController,
      RootNavigationController navigationController, ShopApi api) {
    return new ShopElementViewControllerVariantC(listener, fragment, activity, tracker, bannerAdController, navigationController, api);
  }
}
