/*
 * Dagger factory that builds a VerticalFeedItemTouchPresenter from six dependencies. Two of them
 * are the ItemTouchManager shared with the horizontal presenter and a ZoomEventsDispatcher from
 * this package. The constructor and create only keep the providers. get() resolves each one in
 * order and hands them to newInstance, the only place that calls the presenter constructor. The
 * empty @ScopeMetadata leaves the binding unscoped, so every get() produces a separate presenter.
 */
package mobi.garlavel.gallery_new.items.touch;

import co.milavia.bricks.touch.rx.RxTouchHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.content.GalleryContentData;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalFeedItemTouchPresenter_Factory implements Factory<VerticalFeedItemTouchPresenter> {
  /**
   * RxTouchHelper comes from an external touch library and is the only dependency here that is not
   * a gallery type. Unlike the horizontal factory, this presenter receives it and a zoom
   * dispatcher instead of an overlay controller.
   */
  private final Provider<RxTouchHelper> rxTouchHelperProvider;

  private final Provider<ItemTouchManager> itemTouchManagerProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  /**
   * ZoomEventsDispatcher lives in this same package, which is why it needs no import.
   */
  private final Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<GalleryContentData> contentDataProvider;

  public VerticalFeedItemTouchPresenter_Factory(Provider<RxTouchHelper> rxTouchHelperProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryContentData> contentDataProvider) {
    this.rxTouchHelperProvider = rxTouchHelperProvider;
    this.itemTouchManagerProvider = itemTouchManagerProvider;
    this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
    this.zoomEventsDispatcherProvider = zoomEventsDispatcherProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.contentDataProvider = contentDataProvider;
  }

  @Override
  public VerticalFeedItemTouchPresenter get() {
    // Arguments are evaluated left to right, so rxTouchHelperProvider is queried first and
    // contentDataProvider last. A failure in any provider stops construction.
    return newInstance(rxTouchHelperProvider.get(), itemTouchManagerProvider.get(), analyticsEventsManagerProvider.get(), zoomEventsDispatcherProvider.get(), adapterItemDelegateProvider.get(), contentDataProvider.get());
  }

  public static VerticalFeedItemTouchPresenter_Factory create(
      Provider<RxTouchHelper> rxTouchHelperProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryContentData> contentDataProvider) {
    // Stores the six providers without resolving them, so creating the factory does not create any
    // dependency.
    return new VerticalFeedItemTouchPresenter_Factory(rxTouchHelperProvider, itemTouchManagerProvider, analyticsEventsManagerProvider, zoomEventsDispatcherProvider, adapterItemDelegateProvider, contentDataProvider);
  }

  public static VerticalFeedItemTouchPresenter newInstance(RxTouchHelper rxTouchHelper,
      ItemTouchManager itemTouchManager, GalleryAnalyticsEventsManager analyticsEventsManager,
      ZoomEventsDispatcher zoomEventsDispatcher, AdapterItemDelegate adapterItemDelegate,
      GalleryContentData contentData) {
    // The argument order must match the presenter constructor. A reorder there has to be repeated
    // here and in get().
    return new VerticalFeedItemTouchPresenter(rxTouchHelper, itemTouchManager, analyticsEventsManager, zoomEventsDispatcher, adapterItemDelegate, contentData);
  }
}
