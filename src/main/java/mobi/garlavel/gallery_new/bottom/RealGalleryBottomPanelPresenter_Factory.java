/*
 * Constructs RealGalleryBottomPanelPresenter from fourteen injected dependencies, spanning content
 * data, binders, overlay handling, panel actions, UX and UI state, and several view models. The
 * constructor and create() only store the providers. get() resolves each one once, in constructor
 * order, and hands the values to newInstance, which calls the presenter's constructor. No instance
 * is retained, so every get() yields a separate presenter.
 */
package mobi.garlavel.gallery_new.bottom;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.viewmodel.LastActionViewModel;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery_new.NewOverlayController;
import mobi.garlavel.gallery_new.blocked.NewGalleryBlockedUserController;
import mobi.garlavel.gallery_new.bottom.actions.GalleryBottomPanelActions;
import mobi.garlavel.gallery_new.bottom.binders.BottomPanelButtonsBinder;
import mobi.garlavel.gallery_new.bottom.binders.GalleryBottomPanelOverlayBinder;
import mobi.garlavel.gallery_new.bottom.utils.FakeContentProvider;
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel;
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion;
import mobi.garlavel.gallery_new.state.GalleryUIStateProvider;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;

/**
 * The empty scope and qualifier metadata make the presenter unscoped and its dependencies
 * unqualified. In contrast, the blocked-user controller factory records GalleryScope; here a new
 * presenter is built for every request.
 */
@DaggerGenerated@ScopeMetadata@QualifierMetadata
public final class RealGalleryBottomPanelPresenter_Factory implements Factory<RealGalleryBottomPanelPresenter> {
   /**
    * The fields follow the same order as the constructor parameters and the arguments in get().
    * Adding a dependency means extending the fields, both constructors' parameter lists, get() and
    * newInstance together, keeping that one order throughout.
    */
   private final Provider<GalleryContentData> contentDataProvider;
   private final Provider<GalleryUnsmileCriterion> unsmileCriterionProvider;
   private final Provider<BottomPanelButtonsBinder> buttonsBinderProvider;
   private final Provider<NewOverlayController> overlayControllerProvider;
   private final Provider<GalleryBottomPanelOverlayBinder> overlayBinderProvider;
   private final Provider<GalleryBottomPanelActions> panelActionsProvider;
   private final Provider<GalleryUXStateController> uxStateControllerProvider;
   /**
    * The presenter gets its blocked-user controller through this provider, so whether two
    * presenters share a controller depends on what the provider returns. The controller's own
    * factory builds a new one on each call.
    */
   private final Provider<NewGalleryBlockedUserController> blockedUserControllerProvider;
   private final Provider<RxActivityResultManager> activityResultManagerProvider;
   private final Provider<BottomPanelViewModel> panelViewModelProvider;
   private final Provider<SharingActionsViewModel> sharingActionsViewModelProvider;
   private final Provider<LastActionViewModel> lastActionViewModelProvider;
   private final Provider<GalleryUIStateProvider> uiStateProvider;
   private final Provider<FakeContentProvider> fakeContentProvider;

   public RealGalleryBottomPanelPresenter_Factory(Provider<GalleryContentData> contentDataProvider, Provider<GalleryUnsmileCriterion> unsmileCriterionProvider, Provider<BottomPanelButtonsBinder> buttonsBinderProvider, Provider<NewOverlayController> overlayControllerProvider, Provider<GalleryBottomPanelOverlayBinder> overlayBinderProvider, Provider<GalleryBottomPanelActions> panelActionsProvider, Provider<GalleryUXStateController> uxStateControllerProvider, Provider<NewGalleryBlockedUserController> blockedUserControllerProvider, Provider<RxActivityResultManager> activityResultManagerProvider, Provider<BottomPanelViewModel> panelViewModelProvider, Provider<SharingActionsViewModel> sharingActionsViewModelProvider, Provider<LastActionViewModel> lastActionViewModelProvider, Provider<GalleryUIStateProvider> uiStateProvider, Provider<FakeContentProvider> fakeContentProvider) {
      // Assignment only; no provider is called, so building this factory has no effect on any
      // dependency.
      this.contentDataProvider = contentDataProvider;
      this.unsmileCriterionProvider = unsmileCriterionProvider;
      this.buttonsBinderProvider = buttonsBinderProvider;
      this.overlayControllerProvider = overlayControllerProvider;
      this.overlayBinderProvider = overlayBinderProvider;
      this.panelActionsProvider = panelActionsProvider;
      this.uxStateControllerProvider = uxStateControllerProvider;
      this.blockedUserControllerProvider = blockedUserControllerProvider;
      this.activityResultManagerProvider = activityResultManagerProvider;
      this.panelViewModelProvider = panelViewModelProvider;
      this.sharingActionsViewModelProvider = sharingActionsViewModelProvider;
      this.lastActionViewModelProvider = lastActionViewModelProvider;
      this.uiStateProvider = uiStateProvider;
      this.fakeContentProvider = fakeContentProvider;
   }

   @Override
   public RealGalleryBottomPanelPresenter get() {
      // All fourteen providers are called in a single expression, left to right from
      // contentDataProvider to fakeContentProvider. If any of them throws, the later ones are
      // never called and no presenter is created. Each value is passed through unchecked, so a
      // null from a provider reaches the constructor unchanged.
      return newInstance(this.contentDataProvider.get(), this.unsmileCriterionProvider.get(), this.buttonsBinderProvider.get(), this.overlayControllerProvider.get(), this.overlayBinderProvider.get(), this.panelActionsProvider.get(), this.uxStateControllerProvider.get(), this.blockedUserControllerProvider.get(), this.activityResultManagerProvider.get(), this.panelViewModelProvider.get(), this.sharingActionsViewModelProvider.get(), this.lastActionViewModelProvider.get(), this.uiStateProvider.get(), this.fakeContentProvider.get());
   }

   /**
    * Static equivalent of the constructor. It wraps the fourteen providers without calling any of
    * them.
    */
   public static RealGalleryBottomPanelPresenter_Factory create(Provider<GalleryContentData> contentDataProvider, Provider<GalleryUnsmileCriterion> unsmileCriterionProvider, Provider<BottomPanelButtonsBinder> buttonsBinderProvider, Provider<NewOverlayController> overlayControllerProvider, Provider<GalleryBottomPanelOverlayBinder> overlayBinderProvider, Provider<GalleryBottomPanelActions> panelActionsProvider, Provider<GalleryUXStateController> uxStateControllerProvider, Provider<NewGalleryBlockedUserController> blockedUserControllerProvider, Provider<RxActivityResultManager> activityResultManagerProvider, Provider<BottomPanelViewModel> panelViewModelProvider, Provider<SharingActionsViewModel> sharingActionsViewModelProvider, Provider<LastActionViewModel> lastActionViewModelProvider, Provider<GalleryUIStateProvider> uiStateProvider, Provider<FakeContentProvider> fakeContentProvider) {
      return new RealGalleryBottomPanelPresenter_Factory(contentDataProvider, unsmileCriterionProvider, buttonsBinderProvider, overlayControllerProvider, overlayBinderProvider, panelActionsProvider, uxStateControllerProvider, blockedUserControllerProvider, activityResultManagerProvider, panelViewModelProvider, sharingActionsViewModelProvider, lastActionViewModelProvider, uiStateProvider, fakeContentProvider);
   }

   /**
    * Builds the presenter from values that are already resolved, bypassing the providers. Argument
    * positions must line up with the presenter's constructor, which takes the overlay controller
    * fourth and the fake content provider last.
    */
   public static RealGalleryBottomPanelPresenter newInstance(GalleryContentData contentData, GalleryUnsmileCriterion unsmileCriterion, BottomPanelButtonsBinder buttonsBinder, NewOverlayController overlayController, GalleryBottomPanelOverlayBinder overlayBinder, GalleryBottomPanelActions panelActions, GalleryUXStateController uxStateController, NewGalleryBlockedUserController blockedUserController, RxActivityResultManager activityResultManager, BottomPanelViewModel panelViewModel, SharingActionsViewModel sharingActionsViewModel, LastActionViewModel lastActionViewModel, GalleryUIStateProvider uiStateProvider, FakeContentProvider fakeContentProvider) {
      return new RealGalleryBottomPanelPresenter(contentData, unsmileCriterion, buttonsBinder, overlayController, overlayBinder, panelActions, uxStateController, blockedUserController, activityResultManager, panelViewModel, sharingActionsViewModel, lastActionViewModel, uiStateProvider, fakeContentProvider);
   }
}
