/*
 * Dagger factory that builds a NewGalleryHoldersAttachController from seven providers. The
 * constructor and create() only store the providers; get() pulls one value from each and hands all
 * seven to newInstance, which calls the controller's constructor. Nothing is cached here: the
 * GalleryScope named in ScopeMetadata is applied by the component that uses this factory, so
 * keeping one controller per gallery scope happens there, not in this class.
 */
package mobi.garlavel.gallery_new.items.recycleview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider;
import mobi.garlavel.gallery.items.recycleview.base.ViewHolderEventManager;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryHoldersAttachController_Factory implements Factory<NewGalleryHoldersAttachController> {
  // Providers are stored, not resolved, so no dependency is created until get() runs, and a
  // provider that fails only throws at that point.
  private final Provider<NewGalleryViewHolderStore> viewHolderStoreProvider;

  private final Provider<ViewHolderEventManager> viewHolderEventManagerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<CurrentPositionPagerProvider> currentPositionPagerProvider;

  private final Provider<NewGalleryPositionAttachCondition> positionAttachConditionProvider;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  private final Provider<AppCacheConfig> appCacheConfigProvider;

  public NewGalleryHoldersAttachController_Factory(
      Provider<NewGalleryViewHolderStore> viewHolderStoreProvider,
      Provider<ViewHolderEventManager> viewHolderEventManagerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<CurrentPositionPagerProvider> currentPositionPagerProvider,
      Provider<NewGalleryPositionAttachCondition> positionAttachConditionProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<AppCacheConfig> appCacheConfigProvider) {
    this.viewHolderStoreProvider = viewHolderStoreProvider;
    this.viewHolderEventManagerProvider = viewHolderEventManagerProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.currentPositionPagerProvider = currentPositionPagerProvider;
    this.positionAttachConditionProvider = positionAttachConditionProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
    this.appCacheConfigProvider = appCacheConfigProvider;
  }

  @Override
  public NewGalleryHoldersAttachController get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order, view holder store first and app cache config last. Each call may return a new object
    // or a shared one, depending on that provider's own binding.
    return newInstance(viewHolderStoreProvider.get(), viewHolderEventManagerProvider.get(), pagerScrollNotifierProvider.get(), currentPositionPagerProvider.get(), positionAttachConditionProvider.get(), doubleNativeConfigProvider.get(), appCacheConfigProvider.get());
  }

  // Static entry point equivalent to the public constructor, with the same parameter order as
  // newInstance and the controller constructor.
  public static NewGalleryHoldersAttachController_Factory create(
      Provider<NewGalleryViewHolderStore> viewHolderStoreProvider,
      Provider<ViewHolderEventManager> viewHolderEventManagerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<CurrentPositionPagerProvider> currentPositionPagerProvider,
      Provider<NewGalleryPositionAttachCondition> positionAttachConditionProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<AppCacheConfig> appCacheConfigProvider) {
    return new NewGalleryHoldersAttachController_Factory(viewHolderStoreProvider, viewHolderEventManagerProvider, pagerScrollNotifierProvider, currentPositionPagerProvider, positionAttachConditionProvider, doubleNativeConfigProvider, appCacheConfigProvider);
  }

  // Builds the controller directly from ready instances, bypassing providers. Any change to the
  // controller constructor's parameters has to be mirrored here, in create() and in get().
  public static NewGalleryHoldersAttachController newInstance(
      NewGalleryViewHolderStore viewHolderStore, ViewHolderEventManager viewHolderEventManager,
      NewPagerScrollNotifier pagerScrollNotifier,
      CurrentPositionPagerProvider currentPositionPagerProvider,
      NewGalleryPositionAttachCondition positionAttachCondition,
      DoubleNativeConfig doubleNativeConfig, AppCacheConfig appCacheConfig) {
    return new NewGalleryHoldersAttachController(viewHolderStore, viewHolderEventManager, pagerScrollNotifier, currentPositionPagerProvider, positionAttachCondition, doubleNativeConfig, appCacheConfig);
  }
}
