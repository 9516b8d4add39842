/*
 * Builds ShopElementViewControllerVariantB instances from eight dependencies: the gallery item
 * event listener, the fragment, the activity, the events tracker, the BannerAdController, the
 * RootNavigationController, the ShopApi and a CustomTagHandler. The constructor or create stores
 * one provider for each. get() resolves all eight in that order and forwards them to newInstance,
 * which calls the controller constructor. Variant B differs from the C and D factories only by
 * this extra tag handler. Nothing is scoped or cached, so each get() yields a distinct controller.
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
public final class ShopElementViewControllerVariantB_Factory implements Factory<ShopElementViewControllerVariantB> {
  /**
   * Declaration order here matches the argument order in get() and newInstance, and changing one
   * requires changing all of them.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<BannerAdController> bannerAdControllerProvider;

  private final Provider<RootNavigationController> navigationControllerProvider;

  private final Provider<ShopApi> apiProvider;

  /**
   * This is the only provider the C and D variants do not take. It is passed last.
   */
  private final Provider<CustomTagHandler> tagHandlerProvider;

  public ShopElementViewControllerVariantB_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<RootNavigationController> navigationControllerProvider,
      Provider<ShopApi> apiProvider, Provider<CustomTagHandler> tagHandlerProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
    this.bannerAdControllerProvider = bannerAdControllerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.apiProvider = apiProvider;
    this.tagHandlerProvider = tagHandlerProvider;
  }

  @Override
  public ShopElementViewControllerVariantB get() {
    // Each of the eight providers is queried exactly once per call. A throwing provider leaves no
    // partially built controller, because the constructor runs only after every argument is
    // resolved.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), trackerProvider.get(), bannerAdControllerProvider.get(), navigationControllerProvider.get(), apiProvider.get(), tagHandlerProvider.get());
  }

  /**
   * A static factory method mirroring the constructor. The providers are retained unresolved until
   * get() is called.
   */
  public static ShopElementViewControllerVariantB_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<RootNavigationController> navigationControllerProvider,
      Provider<ShopApi> apiProvider, Provider<CustomTagHandler> tagHandlerProvider) {
    return new ShopElementViewControllerVariantB_Factory(listenerProvider, fragmentProvider, activityProvider, trackerProvider, bannerAdControllerProvider, navigationControllerProvider, apiProvider, tagHandlerProvider);
  }

  /**
   * Builds the variant B controller from already-resolved values. get() delegates here so the
   * constructor call appears only once.
   */
  public static ShopElementViewControllerVariantB newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, InnerEventsTracker tracker, BannerAdController bannerAdController,
      RootNavigationController navigationController, ShopApi api, CustomTagHandler tagHandler) {
    return new ShopElementViewControllerVariantB(listener, fragment, activity, tracker, bannerAdController, navigationController, api, tagHandler);
  }
}
