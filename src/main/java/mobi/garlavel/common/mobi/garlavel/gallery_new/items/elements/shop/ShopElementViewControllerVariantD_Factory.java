/*
 * Builds ShopElementViewControllerVariantD instances and takes exactly the same seven
 * dependencies, in the same order, as the variant C factory. The constructor or create stores the
 * providers. get() resolves each once and passes the values through newInstance to the controller
 * constructor. The empty scope metadata and the absence of caching mean every get() creates a
 * separate controller.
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
public final class ShopElementViewControllerVariantD_Factory implements Factory<ShopElementViewControllerVariantD> {
  /**
   * Each field holds a provider rather than a value, deferring every lookup until get().
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<BannerAdController> bannerAdControllerProvider;

  private final Provider<RootNavigationController> navigationControllerProvider;

  private final Provider<ShopApi> apiProvider;

  public ShopElementViewControllerVariantD_Factory(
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
  public ShopElementViewControllerVariantD get() {
    // Resolves the seven providers left to right on every call. An exception from any of them
    // stops creation before the controller constructor is reached.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), trackerProvider.get(), bannerAdControllerProvider.get(), navigationControllerProvider.get(), apiProvider.get());
  }

  /**
   * A static counterpart of the constructor that only stores the providers. None of them is called
   * here.
   */
  public static ShopElementViewControllerVariantD_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<RootNavigationController> navigationControllerProvider,
      Provider<ShopApi> apiProvider) {
    return new ShopElementViewControllerVariantD_Factory(listenerProvider, fragmentProvider, activityProvider, trackerProvider, bannerAdControllerProvider, navigationControllerProvider, apiProvider);
  }

  /**
   * Creates the variant D controller from resolved values. get() delegates here, keeping the
   * constructor call in one place.
   */
  public static ShopElementViewControllerVariantD newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, InnerEventsTracker tracker, BannerAdController bannerAdController,
      RootNavigationController navigationController, ShopApi api) {
    return new ShopElementViewControllerVariantD(listener, fragment, activity, tracker, bannerAdController, navigationController, api);
  }
}
