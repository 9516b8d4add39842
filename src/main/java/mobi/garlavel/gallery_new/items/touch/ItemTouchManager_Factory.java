/*
 * Dagger factory for ItemTouchManager, the touch coordinator injected into both feed touch
 * presenters. It takes twelve dependencies, spanning UX state, sliding and bottom panels, overlay,
 * content data, haptics and several sharing controllers and criteria. The constructor and create
 * only store providers. get() resolves all twelve in parameter order and passes them to
 * newInstance, the one call site of the ItemTouchManager constructor. The GalleryScope value marks
 * the binding as scoped. get() still builds a new manager on each call, so keeping one instance
 * per scope depends on whatever caches this factory.
 */
package mobi.garlavel.gallery_new.items.touch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery_new.NewOverlayController;
import mobi.garlavel.gallery_new.bottom.actions.ContentBottomPanelActions;
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion;
import mobi.garlavel.gallery_new.items.recycleview.GalleryRecyclerViewHapticManager;
import mobi.garlavel.gallery_new.slidingpanels.TopSlidePanelPresenter;
import mobi.garlavel.social.share.NativeSharingCriterion;
import mobi.garlavel.social.share.actions.SharingActionsController;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;

/**
 * The scope name is metadata that Dagger reads. This class does no caching of its own.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class ItemTouchManager_Factory implements Factory<ItemTouchManager> {
  /**
   * Each field holds a Provider rather than a resolved object, so a dependency is fetched only
   * inside get(), and every get() asks each provider again.
   */
  private final Provider<GalleryUXStateController> galleryUXStateControllerProvider;

  private final Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider;

  private final Provider<NewOverlayController> overlayControllerProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<GalleryUnsmileCriterion> unsmileCriterionProvider;

  private final Provider<ContentBottomPanelActions> contentBottomPanelActionsProvider;

  private final Provider<GalleryContentData> contentDataProvider;

  /**
   * The native-ad and content share popup controllers are separate bindings with separate
   * providers. Both are resolved on every get(), even though a given touch may use only one.
   */
  private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider;

  private final Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider;

  private final Provider<GalleryRecyclerViewHapticManager> hapticManagerProvider;

  private final Provider<SharingActionsController> sharingActionsControllerProvider;

  private final Provider<NativeSharingCriterion> nativeSharingCriterionProvider;

  public ItemTouchManager_Factory(Provider<GalleryUXStateController> galleryUXStateControllerProvider,
      Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider,
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryUnsmileCriterion> unsmileCriterionProvider,
      Provider<ContentBottomPanelActions> contentBottomPanelActionsProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider,
      Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider,
      Provider<GalleryRecyclerViewHapticManager> hapticManagerProvider,
      Provider<SharingActionsController> sharingActionsControllerProvider,
      Provider<NativeSharingCriterion> nativeSharingCriterionProvider) {
    // Each assignment pairs a field with the parameter of the same name. Since all fields are
    // final, a new dependency needs a field, a parameter and an assignment here, plus matching
    // edits in create, get and newInstance.
    this.galleryUXStateControllerProvider = galleryUXStateControllerProvider;
    this.topSlidePanelPresenterProvider = topSlidePanelPresenterProvider;
    this.overlayControllerProvider = overlayControllerProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.unsmileCriterionProvider = unsmileCriterionProvider;
    this.contentBottomPanelActionsProvider = contentBottomPanelActionsProvider;
    this.contentDataProvider = contentDataProvider;
    this.nativeAdSharePopupViewControllerProvider = nativeAdSharePopupViewControllerProvider;
    this.contentSharePopupViewControllerProvider = contentSharePopupViewControllerProvider;
    this.hapticManagerProvider = hapticManagerProvider;
    this.sharingActionsControllerProvider = sharingActionsControllerProvider;
    this.nativeSharingCriterionProvider = nativeSharingCriterionProvider;
  }

  @Override
  public ItemTouchManager get() {
    // Resolves all twelve providers left to right before the constructor runs. If any provider
    // throws, for example while building a share popup controller, no ItemTouchManager is created
    // and the exception reaches the caller.
    return newInstance(galleryUXStateControllerProvider.get(), topSlidePanelPresenterProvider.get(), overlayControllerProvider.get(), adapterItemDelegateProvider.get(), unsmileCriterionProvider.get(), contentBottomPanelActionsProvider.get(), contentDataProvider.get(), nativeAdSharePopupViewControllerProvider.get(), contentSharePopupViewControllerProvider.get(), hapticManagerProvider.get(), sharingActionsControllerProvider.get(), nativeSharingCriterionProvider.get());
  }

  /**
   * Static twin of the constructor with the same twelve parameters in the same order. It does not
   * call any provider.
   */
  public static ItemTouchManager_Factory create(
      Provider<GalleryUXStateController> galleryUXStateControllerProvider,
      Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider,
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryUnsmileCriterion> unsmileCriterionProvider,
      Provider<ContentBottomPanelActions> contentBottomPanelActionsProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider,
      Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider,
      Provider<GalleryRecyclerViewHapticManager> hapticManagerProvider,
      Provider<SharingActionsController> sharingActionsControllerProvider,
      Provider<NativeSharingCriterion> nativeSharingCriterionProvider) {
    return new ItemTouchManager_Factory(galleryUXStateControllerProvider, topSlidePanelPresenterProvider, overlayControllerProvider, adapterItemDelegateProvider, unsmileCriterionProvider, contentBottomPanelActionsProvider, contentDataProvider, nativeAdSharePopupViewControllerProvider, contentSharePopupViewControllerProvider, hapticManagerProvider, sharingActionsControllerProvider, nativeSharingCriterionProvider);
  }

  /**
   * Builds a manager directly from concrete objects, for callers that bypass providers. Whatever
   * it returns is exactly what get() yields.
   */
  public static ItemTouchManager newInstance(GalleryUXStateController galleryUXStateController,
      TopSlidePanelPresenter topSlidePanelPresenter, NewOverlayController overlayController,
      AdapterItemDelegate adapterItemDelegate, GalleryUnsmileCriterion unsmileCriterion,
      ContentBottomPanelActions contentBottomPanelActions, GalleryContentData contentData,
      NativeAdSharePopupViewController nativeAdSharePopupViewController,
      ContentSharePopupViewController contentSharePopupViewController,
      GalleryRecyclerViewHapticManager hapticManager,
      SharingActionsController sharingActionsController,
      NativeSharingCriterion nativeSharingCriterion) {
    // The twelve declared parameter types are all different, so a swapped argument here usually
    // fails to compile instead of silently passing one collaborator in place of another.
    return new ItemTouchManager(galleryUXStateController, topSlidePanelPresenter, overlayController, adapterItemDelegate, unsmileCriterion, contentBottomPanelActions, contentData, nativeAdSharePopupViewController, contentSharePopupViewController, hapticManager, sharingActionsController, nativeSharingCriterion);
  }
}
