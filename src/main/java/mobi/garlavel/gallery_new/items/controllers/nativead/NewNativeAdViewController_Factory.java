/*
 * Builds a NewNativeAdViewController from fourteen injected dependencies, each reached through a
 * javax.inject Provider that the factory holds. The constructor only stores the providers. They
 * are resolved when get() is called, and the values go to the static newInstance, which is the
 * single place that calls the controller constructor. The report controller is the one dependency
 * passed on unresolved. It is wrapped in a Dagger Lazy, so it is created on first use rather than
 * when the controller is built. The static create method wires a factory from a full set of
 * providers.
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
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.ads.report.NativeAdReportController;
import mobi.garlavel.ads.report.NativeAdViewReportProvider;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery_new.NativeAdsPaddingsCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewNativeAdViewController_Factory implements Factory<NewNativeAdViewController> {
  /**
   * Each field keeps a provider rather than a resolved object, so every get() call asks each
   * provider again. Whatever scoping the providers carry decides whether the same instance comes
   * back.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<GalleryUXStateController> uxStateControllerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NativeAdHolderProvider> nativeAdHolderProvider;

  private final Provider<WatchdogNativeAdManager> watchdogManagerProvider;

  private final Provider<NativeAdViewReportProvider> reportProviderProvider;

  /**
   * Unlike the others, this provider is never resolved inside get(). It only feeds the
   * DoubleCheck.lazy wrapper that becomes the controller's Lazy argument.
   */
  private final Provider<NativeAdReportController> reportControllerProvider;

  private final Provider<ItemsLayoutProvider> layoutProviderProvider;

  private final Provider<ItemTouchManager> touchManagerProvider;

  private final Provider<NativeAdsPlacer<GalleryAdapterItem>> placerProvider;

  private final Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider;

  private final Provider<NativeAdsPaddingsCriterion> paddingsCriterionProvider;

  private final Provider<DoubleNativeConfig> configProvider;

  /**
   * Only stores references and invokes no provider, so building the factory creates none of the
   * controller's dependencies. The parameter order mirrors newInstance and the controller
   * constructor.
   */
  public NewNativeAdViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NativeAdHolderProvider> nativeAdHolderProvider,
      Provider<WatchdogNativeAdManager> watchdogManagerProvider,
      Provider<NativeAdViewReportProvider> reportProviderProvider,
      Provider<NativeAdReportController> reportControllerProvider,
      Provider<ItemsLayoutProvider> layoutProviderProvider,
      Provider<ItemTouchManager> touchManagerProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> placerProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider,
      Provider<NativeAdsPaddingsCriterion> paddingsCriterionProvider,
      Provider<DoubleNativeConfig> configProvider) {
    this.listenerProvider = listenerProvider;
    this.uxStateControllerProvider = uxStateControllerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.nativeAdHolderProvider = nativeAdHolderProvider;
    this.watchdogManagerProvider = watchdogManagerProvider;
    this.reportProviderProvider = reportProviderProvider;
    this.reportControllerProvider = reportControllerProvider;
    this.layoutProviderProvider = layoutProviderProvider;
    this.touchManagerProvider = touchManagerProvider;
    this.placerProvider = placerProvider;
    this.barrelCriterionProvider = barrelCriterionProvider;
    this.paddingsCriterionProvider = paddingsCriterionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NewNativeAdViewController get() {
    // Resolves the providers left to right in constructor order and builds a new controller on
    // each call. DoubleCheck.lazy returns a Lazy that calls reportControllerProvider at most once,
    // on its first get(), and caches the result for that controller. A second controller built by
    // another get() call receives its own Lazy.
    return newInstance(listenerProvider.get(), uxStateControllerProvider.get(), fragmentProvider.get(), activityProvider.get(), nativeAdHolderProvider.get(), watchdogManagerProvider.get(), reportProviderProvider.get(), DoubleCheck.lazy(reportControllerProvider), layoutProviderProvider.get(), touchManagerProvider.get(), placerProvider.get(), barrelCriterionProvider.get(), paddingsCriterionProvider.get(), configProvider.get());
  }

  /**
   * Wraps the same fourteen providers in a new factory without resolving any of them.
   */
  public static NewNativeAdViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NativeAdHolderProvider> nativeAdHolderProvider,
      Provider<WatchdogNativeAdManager> watchdogManagerProvider,
      Provider<NativeAdViewReportProvider> reportProviderProvider,
      Provider<NativeAdReportController> reportControllerProvider,
      Provider<ItemsLayoutProvider> layoutProviderProvider,
      Provider<ItemTouchManager> touchManagerProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> placerProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider,
      Provider<NativeAdsPaddingsCriterion> paddingsCriterionProvider,
      Provider<DoubleNativeConfig> configProvider) {
    return new NewNativeAdViewController_Factory(listenerProvider, uxStateControllerProvider, fragmentProvider, activityProvider, nativeAdHolderProvider, watchdogManagerProvider, reportProviderProvider, reportControllerProvider, layoutProviderProvider, touchManagerProvider, placerProvider, barrelCriterionProvider, paddingsCriterionProvider, configProvider);
  }

  /**
   * Builds the controller from already resolved values, so it works without any providers. The
   * caller must supply the Lazy for the report controller itself.
   */
  public static NewNativeAdViewController newInstance(NewGalleryViewItemEventListener listener,
      GalleryUXStateController uxStateController, NewGalleryFragment fragment,
      FragmentActivity activity, NativeAdHolderProvider nativeAdHolderProvider,
      WatchdogNativeAdManager watchdogManager, NativeAdViewReportProvider reportProvider,
      Lazy<NativeAdReportController> reportController, ItemsLayoutProvider layoutProvider,
      ItemTouchManager touchManager, NativeAdsPlacer<GalleryAdapterItem> placer,
      VerticalFeedBarrelCriterion barrelCriterion, NativeAdsPaddingsCriterion paddingsCriterion,
      DoubleNativeConfig config) {
    return new NewNativeAdViewController(listener, uxStateController, fragment, activity, nativeAdHolderProvider, watchdogManager, reportProvider, reportController, layoutProvider, touchManager, placer, barrelCriterion, paddingsCriterion, config);
  }
}
