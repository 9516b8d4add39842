/*
 * Dagger factory that builds a HorizontalFeedItemTouchPresenter from five injected dependencies,
 * one of them the ItemTouchManager produced by the sibling factory. The constructor and create
 * only store the providers. get() resolves every provider and passes the results to newInstance,
 * which is the single place that calls the presenter's constructor. The empty @ScopeMetadata marks
 * the binding as unscoped, so each get() returns a new presenter.
 */
package mobi.garlavel.gallery_new.items.touch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery_new.NewOverlayController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HorizontalFeedItemTouchPresenter_Factory implements Factory<HorizontalFeedItemTouchPresenter> {
  private final Provider<NewOverlayController> overlayControllerProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  /**
   * Its binding carries the GalleryScope annotation (see ItemTouchManager_Factory), so presenters
   * built within one scope can share one manager if that binding is cached, while this presenter
   * itself is not.
   */
  private final Provider<ItemTouchManager> itemTouchManagerProvider;

  private final Provider<GalleryContentData> contentDataProvider;

  public HorizontalFeedItemTouchPresenter_Factory(
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider,
      Provider<GalleryContentData> contentDataProvider) {
    this.overlayControllerProvider = overlayControllerProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
    this.itemTouchManagerProvider = itemTouchManagerProvider;
    this.contentDataProvider = contentDataProvider;
  }

  @Override
  public HorizontalFeedItemTouchPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order. An
    // exception from any of them propagates before a presenter is constructed.
    return newInstance(overlayControllerProvider.get(), adapterItemDelegateProvider.get(), analyticsEventsManagerProvider.get(), itemTouchManagerProvider.get(), contentDataProvider.get());
  }

  /**
   * Only wraps the providers and resolves none of them, so nothing is built until get() runs.
   */
  public static HorizontalFeedItemTouchPresenter_Factory create(
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider,
      Provider<GalleryContentData> contentDataProvider) {
    return new HorizontalFeedItemTouchPresenter_Factory(overlayControllerProvider, adapterItemDelegateProvider, analyticsEventsManagerProvider, itemTouchManagerProvider, contentDataProvider);
  }

  /**
   * Lets code that already holds concrete objects build a presenter without providers. The
   * argument order must follow the presenter constructor, and a change there has to be copied here
   * and in get().
   */
  public static HorizontalFeedItemTouchPresenter newInstance(NewOverlayController overlayController,
      AdapterItemDelegate adapterItemDelegate, GalleryAnalyticsEventsManager analyticsEventsManager,
      ItemTouchManager itemTouchManager, GalleryContentData contentData) {
    return new HorizontalFeedItemTouchPresenter(overlayController, adapterItemDelegate, analyticsEventsManager, itemTouchManager, contentData);
  }
}
