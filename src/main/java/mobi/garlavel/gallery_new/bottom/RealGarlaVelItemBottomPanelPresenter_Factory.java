/*
 * Constructs RealGarlaVelItemBottomPanelPresenter from ten dependencies, a smaller set than the
 * gallery bottom panel presenter factory in the same package. It takes ContentBottomPanelActions
 * instead of GalleryBottomPanelActions, and has no overlay controller, overlay binder, UI state
 * provider or fake content provider. Providers are stored at creation and resolved one by one, in
 * constructor order, each time get() runs. newInstance then calls the constructor, and no result
 * is cached.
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
import mobi.garlavel.gallery_new.blocked.NewGalleryBlockedUserController;
import mobi.garlavel.gallery_new.bottom.actions.ContentBottomPanelActions;
import mobi.garlavel.gallery_new.bottom.binders.BottomPanelButtonsBinder;
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel;
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;

/**
 * The empty metadata marks the presenter as unscoped and its dependencies as unqualified, so every
 * request gets a new presenter.
 */
@DaggerGenerated@ScopeMetadata@QualifierMetadata
public final class RealGarlaVelItemBottomPanelPresenter_Factory implements Factory<RealGarlaVelItemBottomPanelPresenter> {
   private final Provider<GalleryContentData> contentDataProvider;
   private final Provider<GalleryUnsmileCriterion> unsmileCriterionProvider;
   private final Provider<BottomPanelButtonsBinder> buttonsBinderProvider;
   /**
    * This is the only dependency not shared with RealGalleryBottomPanelPresenter_Factory; the
    * other nine fields have the same types there.
    */
   private final Provider<ContentBottomPanelActions> contentActionsProvider;
   private final Provider<GalleryUXStateController> uxStateControllerProvider;
   private final Provider<NewGalleryBlockedUserController> blockedUserControllerProvider;
   private final Provider<RxActivityResultManager> activityResultManagerProvider;
   private final Provider<BottomPanelViewModel> panelViewModelProvider;
   private final Provider<SharingActionsViewModel> sharingActionsViewModelProvider;
   private final Provider<LastActionViewModel> lastActionViewModelProvider;

   /**
    * Only stores the ten providers. None is invoked here, so creating the factory constructs no
    * dependency.
    */
   public RealGarlaVelItemBottomPanelPresenter_Factory(Provider<GalleryContentData> contentDataProvider, Provider<GalleryUnsmileCriterion> unsmileCriterionProvider, Provider<BottomPanelButtonsBinder> buttonsBinderProvider, Provider<ContentBottomPanelActions> contentActionsProvider, Provider<GalleryUXStateController> uxStateControllerProvider, Provider<NewGalleryBlockedUserController> blockedUserControllerProvider, Provider<RxActivityResultManager> activityResultManagerProvider, Provider<BottomPanelViewModel> panelViewModelProvider, Provider<SharingActionsViewModel> sharingActionsViewModelProvider, Provider<LastActionViewModel> lastActionViewModelProvider) {
      this.contentDataProvider = contentDataProvider;
      this.unsmileCriterionProvider = unsmileCriterionProvider;
      this.buttonsBinderProvider = buttonsBinderProvider;
      this.contentActionsProvider = contentActionsProvider;
      this.uxStateControllerProvider = uxStateControllerProvider;
      this.blockedUserControllerProvider = blockedUserControllerProvider;
      this.activityResultManagerProvider = activityResultManagerProvider;
      this.panelViewModelProvider = panelViewModelProvider;
      this.sharingActionsViewModelProvider = sharingActionsViewModelProvider;
      this.lastActionViewModelProvider = lastActionViewModelProvider;
   }

   @Override
   public RealGarlaVelItemBottomPanelPresenter get() {
      // Providers are invoked left to right, from contentDataProvider to
      // lastActionViewModelProvider, once each per call. An exception from any of them stops the
      // remaining calls, and no presenter is built. Whatever each provider returns, including
      // null, is passed on unchanged.
      return newInstance(this.contentDataProvider.get(), this.unsmileCriterionProvider.get(), this.buttonsBinderProvider.get(), this.contentActionsProvider.get(), this.uxStateControllerProvider.get(), this.blockedUserControllerProvider.get(), this.activityResultManagerProvider.get(), this.panelViewModelProvider.get(), this.sharingActionsViewModelProvider.get(), this.lastActionViewModelProvider.get());
   }

   /**
    * Static equivalent of the constructor, taking the same ten providers in the same order.
    */
   public static RealGarlaVelItemBottomPanelPresenter_Factory create(Provider<GalleryContentData> contentDataProvider, Provider<GalleryUnsmileCriterion> unsmileCriterionProvider, Provider<BottomPanelButtonsBinder> buttonsBinderProvider, Provider<ContentBottomPanelActions> contentActionsProvider, Provider<GalleryUXStateController> uxStateControllerProvider, Provider<NewGalleryBlockedUserController> blockedUserControllerProvider, Provider<RxActivityResultManager> activityResultManagerProvider, Provider<BottomPanelViewModel> panelViewModelProvider, Provider<SharingActionsViewModel> sharingActionsViewModelProvider, Provider<LastActionViewModel> lastActionViewModelProvider) {
      return new RealGarlaVelItemBottomPanelPresenter_Factory(contentDataProvider, unsmileCriterionProvider, buttonsBinderProvider, contentActionsProvider, uxStateControllerProvider, blockedUserControllerProvider, activityResultManagerProvider, panelViewModelProvider, sharingActionsViewModelProvider, lastActionViewModelProvider);
   }

   /**
    * Lets a caller that already holds the ten values build the presenter without providers. The
    * order matches the constructor. It differs from the gallery presenter's newInstance in the
    * fourth argument, where ContentBottomPanelActions takes the place of the overlay controller.
    */
   public static RealGarlaVelItemBottomPanelPresenter newInstance(GalleryContentData contentData, GalleryUnsmileCriterion unsmileCriterion, BottomPanelButtonsBinder buttonsBinder, ContentBottomPanelActions contentActions, GalleryUXStateController uxStateController, NewGalleryBlockedUserController blockedUserController, RxActivityResultManager activityResultManager, BottomPanelViewModel panelViewModel, SharingActionsViewModel sharingActionsViewModel, LastActionViewModel lastActionViewModel) {
      return new RealGarlaVelItemBottomPanelPresenter(contentData, unsmileCriterion, buttonsBinder, contentActions, uxStateController, blockedUserController, activityResultManager, panelViewModel, sharingActionsViewModel, lastActionViewModel);
   }
}
