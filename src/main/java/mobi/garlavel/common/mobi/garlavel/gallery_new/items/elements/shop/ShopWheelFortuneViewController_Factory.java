/*
 * Builds ShopWheelFortuneViewController objects for Dagger's graph from eight providers kept at
 * construction. Each get call resolves the event listener, gallery fragment, activity and activity
 * result manager at once. The events tracker, tag handler, navigation controller and shop API are
 * handed over as Lazy handles, so the controller obtains them only when it first uses them. A
 * component can keep a reusable factory through create, or build a controller from values it
 * already holds through newInstance.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop;

import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.shop.api.ShopApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class ShopWheelFortuneViewController_Factory implements Factory<ShopWheelFortuneViewController> {
  /**
   * Providers are stored unresolved, so building the factory fetches nothing from the graph;
   * resolution happens only inside get.
   */
  private final Provider<NewGalleryViewItemEventListener> eventListenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<InnerEventsTracker> eventsTrackerProvider;

  private final Provider<RxActivityResultManager> activityResultManagerProvider;

  private final Provider<CustomTagHandler> tagHandlerProvider;

  private final Provider<RootNavigationController> navigationControllerProvider;

  private final Provider<ShopApi> shopApiProvider;

  public ShopWheelFortuneViewController_Factory(
      Provider<NewGalleryViewItemEventListener> eventListenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<RxActivityResultManager> activityResultManagerProvider,
      Provider<CustomTagHandler> tagHandlerProvider,
      Provider<RootNavigationController> navigationControllerProvider,
      Provider<ShopApi> shopApiProvider) {
    this.eventListenerProvider = eventListenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.activityResultManagerProvider = activityResultManagerProvider;
    this.tagHandlerProvider = tagHandlerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.shopApiProvider = shopApiProvider;
  }

  @Override
  public ShopWheelFortuneViewController get() {
    // Argument order must match the ShopWheelFortuneViewController constructor. DoubleCheck.lazy
    // returns a memoizing Lazy, so within one controller repeated calls to a Lazy return the same
    // tracker, tag handler, navigator or API. Each call to this get still builds a new controller
    // with new Lazy wrappers, so nothing is shared between controllers through this factory.
    return newInstance(eventListenerProvider.get(), fragmentProvider.get(), activityProvider.get(), DoubleCheck.lazy(eventsTrackerProvider), activityResultManagerProvider.get(), DoubleCheck.lazy(tagHandlerProvider), DoubleCheck.lazy(navigationControllerProvider), DoubleCheck.lazy(shopApiProvider));
  }

  public static ShopWheelFortuneViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> eventListenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<RxActivityResultManager> activityResultManagerProvider,
      Provider<CustomTagHandler> tagHandlerProvider,
      Provider<RootNavigationController> navigationControllerProvider,
      Provider<ShopApi> shopApiProvider) {
    return new ShopWheelFortuneViewController_Factory(eventListenerProvider, fragmentProvider, activityProvider, eventsTrackerProvider, activityResultManagerProvider, tagHandlerProvider, navigationControllerProvider, shopApiProvider);
  }

  /**
   * The four deferred dependencies must arrive as Lazy rather than Provider, so a caller outside
   * the graph has to wrap them itself. The method adds no null checks and passes every argument
   * straight to the constructor.
   */
  public static ShopWheelFortuneViewController newInstance(
      NewGalleryViewItemEventListener eventListener, NewGalleryFragment fragment,
      FragmentActivity activity, Lazy<InnerEventsTracker> eventsTracker,
      RxActivityResultManager activityResultManager, Lazy<CustomTagHandler> tagHandler,
      Lazy<RootNavigationController> navigationController, Lazy<ShopApi> shopApi) {
    return new ShopWheelFortuneViewController(eventListener, fragment, activity, eventsTracker, activityResultManager, tagHandler, navigationController, shopApi);
  }
}
