/*
 * Supplies ReportContentController objects wired with dialog, UX-state, ad-report, view-model,
 * activity-result and snackbar collaborators. Providers are captured once, through the constructor
 * or create. Every get resolves all seven and passes them to newInstance, the single constructor
 * call site, so each call yields a new controller.
 */
package mobi.garlavel.social.share.actions.report;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.report.BannerAdReportController;
import mobi.garlavel.common.viewmodel.LastActionViewModel;
import mobi.garlavel.dialog.AlertDialogRxFactory;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery_new.NewGallerySnackViewer;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ReportContentController_Factory implements Factory<ReportContentController> {
  private final Provider<AlertDialogRxFactory> dialogFactoryProvider;

  private final Provider<GalleryUXStateController> uxStateControllerProvider;

  private final Provider<BannerAdReportController> bannerAdReportControllerProvider;

  private final Provider<LastActionViewModel> lastActionViewModelProvider;

  private final Provider<RxActivityResultManager> activityResultManagerProvider;

  private final Provider<SharingActionsViewModel> sharingViewModelProvider;

  private final Provider<NewGallerySnackViewer> snackViewerProvider;

  /**
   * Stores the seven Providers without calling them, so building the factory is cheap and any
   * dependency error surfaces only at get.
   */
  public ReportContentController_Factory(Provider<AlertDialogRxFactory> dialogFactoryProvider,
      Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<BannerAdReportController> bannerAdReportControllerProvider,
      Provider<LastActionViewModel> lastActionViewModelProvider,
      Provider<RxActivityResultManager> activityResultManagerProvider,
      Provider<SharingActionsViewModel> sharingViewModelProvider,
      Provider<NewGallerySnackViewer> snackViewerProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.uxStateControllerProvider = uxStateControllerProvider;
    this.bannerAdReportControllerProvider = bannerAdReportControllerProvider;
    this.lastActionViewModelProvider = lastActionViewModelProvider;
    this.activityResultManagerProvider = activityResultManagerProvider;
    this.sharingViewModelProvider = sharingViewModelProvider;
    this.snackViewerProvider = snackViewerProvider;
  }

  @Override
  public ReportContentController get() {
    // Resolution runs left to right in constructor order. A throwing Provider stops the chain, so
    // later Providers are not asked and no controller is built. Each view model comes from its own
    // Provider, so whether controllers share one is set by those bindings.
    return newInstance(dialogFactoryProvider.get(), uxStateControllerProvider.get(), bannerAdReportControllerProvider.get(), lastActionViewModelProvider.get(), activityResultManagerProvider.get(), sharingViewModelProvider.get(), snackViewerProvider.get());
  }

  /**
   * Same as the constructor; gives a static way to build the factory from the seven Providers.
   */
  public static ReportContentController_Factory create(
      Provider<AlertDialogRxFactory> dialogFactoryProvider,
      Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<BannerAdReportController> bannerAdReportControllerProvider,
      Provider<LastActionViewModel> lastActionViewModelProvider,
      Provider<RxActivityResultManager> activityResultManagerProvider,
      Provider<SharingActionsViewModel> sharingViewModelProvider,
      Provider<NewGallerySnackViewer> snackViewerProvider) {
    return new ReportContentController_Factory(dialogFactoryProvider, uxStateControllerProvider, bannerAdReportControllerProvider, lastActionViewModelProvider, activityResultManagerProvider, sharingViewModelProvider, snackViewerProvider);
  }

  /**
   * Parameter order must stay in step with get and the ReportContentController constructor. All
   * seven parameter types differ, so a reorder made in only one place fails to compile rather than
   * silently mixing dependencies.
   */
  public static ReportContentController newInstance(AlertDialogRxFactory dialogFactory,
      GalleryUXStateController uxStateController,
      BannerAdReportController bannerAdReportController, LastActionViewModel lastActionViewModel,
      RxActivityResultManager activityResultManager, SharingActionsViewModel sharingViewModel,
      NewGallerySnackViewer snackViewer) {
    return new ReportContentController(dialogFactory, uxStateController, bannerAdReportController, lastActionViewModel, activityResultManager, sharingViewModel, snackViewer);
  }
}
