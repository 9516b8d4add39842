/*
 * Assigns three dependencies to an OppoPerformanceBottomSheetFragment that already exists: the
 * gallery item state controller, the performance permission repository and the analytics tracker.
 * injectMembers fetches one value from each provider and passes it to a static setter, which
 * writes the fragment's field directly, so those fields cannot be private. Unlike the hibernation
 * fragment's injector, this one has no popup controller and no hibernation status manager. A null
 * from a provider is stored unchanged, and calling injectMembers again replaces all three fields.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository;
import mobi.garlavel.gallery.GalleryItemStateController;

@QualifierMetadata
@DaggerGenerated
public final class OppoPerformanceBottomSheetFragment_MembersInjector implements MembersInjector<OppoPerformanceBottomSheetFragment> {
  /**
   * The providers are kept unresolved until injectMembers runs, so one injector can fill several
   * fragment instances, each with its own lookups.
   */
  private final Provider<GalleryItemStateController> galleryItemStateControllerProvider;

  private final Provider<PerformancePermissionRepository> repositoryProvider;

  private final Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the three providers; nothing is fetched or checked when the injector is built.
   */
  public OppoPerformanceBottomSheetFragment_MembersInjector(
      Provider<GalleryItemStateController> galleryItemStateControllerProvider,
      Provider<PerformancePermissionRepository> repositoryProvider,
      Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider) {
    this.galleryItemStateControllerProvider = galleryItemStateControllerProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Returns the injector as a MembersInjector and passes the three providers on in constructor
   * order.
   */
  public static MembersInjector<OppoPerformanceBottomSheetFragment> create(
      Provider<GalleryItemStateController> galleryItemStateControllerProvider,
      Provider<PerformancePermissionRepository> repositoryProvider,
      Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider) {
    return new OppoPerformanceBottomSheetFragment_MembersInjector(galleryItemStateControllerProvider, repositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Fields are set in a fixed order: the gallery controller first, then the repository, then the
   * tracker. If a provider throws, the fields already written keep their new values.
   */
  @Override
  public void injectMembers(OppoPerformanceBottomSheetFragment instance) {
    injectGalleryItemStateController(instance, galleryItemStateControllerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * The annotation records which fragment field this setter assigns. The two setters below carry
   * the same kind of annotation for their own fields.
   */
  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo.ui.OppoPerformanceBottomSheetFragment.galleryItemStateController")
  public static void injectGalleryItemStateController(
      OppoPerformanceBottomSheetFragment instance,
      GalleryItemStateController galleryItemStateController) {
    instance.galleryItemStateController = galleryItemStateController;
  }

  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo.ui.OppoPerformanceBottomSheetFragment.repository")
  public static void injectRepository(OppoPerformanceBottomSheetFragment instance,
      PerformancePermissionRepository repository) {
    instance.repository = repository;
  }

  /**
   * Assigns only analyticsTracker and does not touch the repository or gallery controller fields.
   */
  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo.ui.OppoPerformanceBottomSheetFragment.analyticsTracker")
  public static void injectAnalyticsTracker(OppoPerformanceBottomSheetFragment instance,
      PerformancePermissionAnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
