/*
 * Fills the injectable fields of an AppHibernationBottomSheetFragment that already exists.
 * injectMembers takes one value from each of five providers and hands it to a matching static
 * setter, which writes straight into the fragment's field. Because the setters assign the fields
 * from another class in this package, those fields cannot be private. Each setter can also be
 * called on its own, for example to put a test double into a single field. A null from a provider
 * is stored as is, and a second injectMembers call overwrites every field with fresh provider
 * results.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.AppHibernationStatusManager;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.controller.AppHibernationPopupController;
import mobi.garlavel.gallery.GalleryItemStateController;

@QualifierMetadata
@DaggerGenerated
public final class AppHibernationBottomSheetFragment_MembersInjector implements MembersInjector<AppHibernationBottomSheetFragment> {
  /**
   * Like the four provider fields below it, this is resolved only when injectMembers runs, not
   * when the injector is built, so one injector can fill many fragments.
   */
  private final Provider<GalleryItemStateController> galleryItemStateControllerProvider;

  private final Provider<AppHibernationPopupController> popupControllerProvider;

  private final Provider<PerformancePermissionRepository> repositoryProvider;

  private final Provider<AppHibernationStatusManager> appHibernationStatusManagerProvider;

  private final Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider;

  /**
   * Stores the providers exactly as given; nothing is fetched or checked here.
   */
  public AppHibernationBottomSheetFragment_MembersInjector(
      Provider<GalleryItemStateController> galleryItemStateControllerProvider,
      Provider<AppHibernationPopupController> popupControllerProvider,
      Provider<PerformancePermissionRepository> repositoryProvider,
      Provider<AppHibernationStatusManager> appHibernationStatusManagerProvider,
      Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider) {
    this.galleryItemStateControllerProvider = galleryItemStateControllerProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.repositoryProvider = repositoryProvider;
    this.appHibernationStatusManagerProvider = appHibernationStatusManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and forwards all five providers to
   * the constructor in the same order.
   */
  public static MembersInjector<AppHibernationBottomSheetFragment> create(
      Provider<GalleryItemStateController> galleryItemStateControllerProvider,
      Provider<AppHibernationPopupController> popupControllerProvider,
      Provider<PerformancePermissionRepository> repositoryProvider,
      Provider<AppHibernationStatusManager> appHibernationStatusManagerProvider,
      Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider) {
    return new AppHibernationBottomSheetFragment_MembersInjector(galleryItemStateControllerProvider, popupControllerProvider, repositoryProvider, appHibernationStatusManagerProvider, analyticsTrackerProvider);
  }

  /**
   * Fields are filled in a fixed order, with one provider lookup per field. If a provider throws,
   * the fields set before it keep their values and the later fields are left untouched.
   */
  @Override
  public void injectMembers(AppHibernationBottomSheetFragment instance) {
    injectGalleryItemStateController(instance, galleryItemStateControllerProvider.get());
    injectPopupController(instance, popupControllerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectAppHibernationStatusManager(instance, appHibernationStatusManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this setter writes. Each of the setters
   * below carries the same kind of annotation for its own field.
   */
  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.AppHibernationBottomSheetFragment.galleryItemStateController")
  public static void injectGalleryItemStateController(
      AppHibernationBottomSheetFragment instance,
      GalleryItemStateController galleryItemStateController) {
    instance.galleryItemStateController = galleryItemStateController;
  }

  /**
   * Writes only popupController and reads nothing else from the fragment, so calling it alone
   * leaves the other four fields as they were.
   */
  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.AppHibernationBottomSheetFragment.popupController")
  public static void injectPopupController(AppHibernationBottomSheetFragment instance,
      AppHibernationPopupController popupController) {
    instance.popupController = popupController;
  }

  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.AppHibernationBottomSheetFragment.repository")
  public static void injectRepository(AppHibernationBottomSheetFragment instance,
      PerformancePermissionRepository repository) {
    instance.repository = repository;
  }

  /**
   * Sets the hibernation status manager. Nothing in this injector links this value to the
   * repository field, and each comes from its own provider.
   */
  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.AppHibernationBottomSheetFragment.appHibernationStatusManager")
  public static void injectAppHibernationStatusManager(
      AppHibernationBottomSheetFragment instance,
      AppHibernationStatusManager appHibernationStatusManager) {
    instance.appHibernationStatusManager = appHibernationStatusManager;
  }

  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.AppHibernationBottomSheetFragment.analyticsTracker")
  public static void injectAnalyticsTracker(AppHibernationBottomSheetFragment instance,
      PerformancePermissionAnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
