/*
 * Builds DoubleNativeAdViewController for Dagger from thirteen dependencies. These cover the
 * gallery item event listener, UX state, fragment and activity, ad holder lookup, native ad
 * watchdog, ad reporting, item layouts, tracking values, inner analytics, touch handling and the
 * native ads placer. Each get resolves twelve providers at once and wraps the report controller
 * provider in a Lazy. It then passes everything to newInstance, which calls the controller
 * constructor in the same order. The scope metadata is empty and nothing is cached here, so every
 * get yields a new controller.
 */
package mobi.garlavel.gallery_new.items.controllers.nativead;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.WatchdogNativeAdManager;
import mobi.garlavel.ads.report.NativeAdReportController;
import mobi.garlavel.ads.report.NativeAdViewReportProvider;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryTrackingValueProvider;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchManager;
import mobi.garlavel.gallery_new.ux.DoubleNativeAdHolderProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DoubleNativeAdViewController_Factory implements Factory<DoubleNativeAdViewController> {
  private final Provider<NewGalleryViewItemEventListener> newGalleryViewItemEventListenerProvider;

  private final Provider<GalleryUXStateController> galleryUXStateControllerProvider;

  private final Provider<NewGalleryFragment> newGalleryFragmentProvider;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  // Resolved eagerly in get and passed on as a DoubleNativeAdHolderProvider instance, unlike the
  // report controller.
  private final Provider<DoubleNativeAdHolderProvider> doubleNativeAdHolderProvider;

  private final Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider;

  // Resolved eagerly on every get, unlike the NativeAdReportController below, which is reached
  // only through a Lazy.
  private final Provider<NativeAdViewReportProvider> nativeAdViewReportProvider;

  // The only dependency delivered lazily; building a controller does not call this provider.
  private final Provider<NativeAdReportController> nativeAdReportControllerProvider;

  private final Provider<ItemsLayoutProvider> itemsLayoutProvider;

  private final Provider<NewGalleryTrackingValueProvider> newGalleryTrackingValueProvider;

  private final Provider<InnerAnalytic> innerAnalyticProvider;

  private final Provider<ItemTouchManager> itemTouchManagerProvider;

  // The binding must match NativeAdsPlacer with exactly the GalleryAdapterItem type argument,
  // because Dagger keys include generic type parameters.
  private final Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider;

  // Stores the thirteen providers without calling any of them; the parameter order matches create
  // and newInstance.
  public DoubleNativeAdViewController_Factory(
      Provider<NewGalleryViewItemEventListener> newGalleryViewItemEventListenerProvider,
      Provider<GalleryUXStateController> galleryUXStateControllerProvider,
      Provider<NewGalleryFragment> newGalleryFragmentProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<DoubleNativeAdHolderProvider> doubleNativeAdHolderProvider,
      Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
      Provider<NativeAdViewReportProvider> nativeAdViewReportProvider,
      Provider<NativeAdReportController> nativeAdReportControllerProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProvider,
      Provider<NewGalleryTrackingValueProvider> newGalleryTrackingValueProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider) {
    this.newGalleryViewItemEventListenerProvider = newGalleryViewItemEventListenerProvider;
    this.galleryUXStateControllerProvider = galleryUXStateControllerProvider;
    this.newGalleryFragmentProvider = newGalleryFragmentProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.doubleNativeAdHolderProvider = doubleNativeAdHolderProvider;
    this.watchdogNativeAdManagerProvider = watchdogNativeAdManagerProvider;
    this.nativeAdViewReportProvider = nativeAdViewReportProvider;
    this.nativeAdReportControllerProvider = nativeAdReportControllerProvider;
    this.itemsLayoutProvider = itemsLayoutProvider;
    this.newGalleryTrackingValueProvider = newGalleryTrackingValueProvider;
    this.innerAnalyticProvider = innerAnalyticProvider;
    this.itemTouchManagerProvider = itemTouchManagerProvider;
    this.nativeAdsPlacerProvider = nativeAdsPlacerProvider;
  }

  @Override
  public DoubleNativeAdViewController get() {
    // Twelve dependencies are resolved immediately, in declaration order. The report controller
    // provider instead goes through DoubleCheck.lazy: the returned Lazy calls the provider only on
    // its first get and returns that cached result afterwards. A fresh Lazy is made on every call,
    // so each controller's Lazy invokes the provider at most once, and never if the controller
    // never asks for the report controller.
    return newInstance(newGalleryViewItemEventListenerProvider.get(), galleryUXStateControllerProvider.get(), newGalleryFragmentProvider.get(), fragmentActivityProvider.get(), doubleNativeAdHolderProvider.get(), watchdogNativeAdManagerProvider.get(), nativeAdViewReportProvider.get(), DoubleCheck.lazy(nativeAdReportControllerProvider), itemsLayoutProvider.get(), newGalleryTrackingValueProvider.get(), innerAnalyticProvider.get(), itemTouchManagerProvider.get(), nativeAdsPlacerProvider.get());
  }

  // Equivalent to the constructor; no provider is resolved until get.
  public static DoubleNativeAdViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> newGalleryViewItemEventListenerProvider,
      Provider<GalleryUXStateController> galleryUXStateControllerProvider,
      Provider<NewGalleryFragment> newGalleryFragmentProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<DoubleNativeAdHolderProvider> doubleNativeAdHolderProvider,
      Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
      Provider<NativeAdViewReportProvider> nativeAdViewReportProvider,
      Provider<NativeAdReportController> nativeAdReportControllerProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProvider,
      Provider<NewGalleryTrackingValueProvider> newGalleryTrackingValueProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider) {
    return new DoubleNativeAdViewController_Factory(newGalleryViewItemEventListenerProvider, galleryUXStateControllerProvider, newGalleryFragmentProvider, fragmentActivityProvider, doubleNativeAdHolderProvider, watchdogNativeAdManagerProvider, nativeAdViewReportProvider, nativeAdReportControllerProvider, itemsLayoutProvider, newGalleryTrackingValueProvider, innerAnalyticProvider, itemTouchManagerProvider, nativeAdsPlacerProvider);
  }

  // Takes the report controller as a Lazy, so callers that skip get must supply one themselves,
  // for example DoubleCheck.lazy over a provider. The arguments reach the controller constructor
  // unchanged and in the same order.
  public static DoubleNativeAdViewController newInstance(
      NewGalleryViewItemEventListener newGalleryViewItemEventListener,
      GalleryUXStateController galleryUXStateController,
      NewGalleryFragment newGalleryFragment, FragmentActivity fragmentActivity,
      DoubleNativeAdHolderProvider doubleNativeAdHolderProvider,
      WatchdogNativeAdManager watchdogNativeAdManager,
      NativeAdViewReportProvider nativeAdViewReportProvider,
      Lazy<NativeAdReportController> nativeAdReportController, ItemsLayoutProvider itemsLayoutProvider,
      NewGalleryTrackingValueProvider newGalleryTrackingValueProvider, InnerAnalytic innerAnalytic,
      ItemTouchManager itemTouchManager,
      NativeAdsPlacer<GalleryAdapterItem> nativeAdsPlacer) {
    return new DoubleNativeAdViewController(newGalleryViewItemEventListener, galleryUXStateController, newGalleryFragment, fragmentActivity, doubleNativeAdHolderProvider, watchdogNativeAdManager, nativeAdViewReportProvider, nativeAdReportController, itemsLayoutProvider, newGalleryTrackingValueProvider, innerAnalytic, itemTouchManager, nativeAdsPlacer);
  }
}
