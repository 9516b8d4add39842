/*
 * Supplies three dependencies to a XiaomiPerformanceBottomSheetFragment under Dagger's
 * MembersInjector contract. Construction, directly or via create, only keeps one javax.inject
 * Provider for each dependency. A later injectMembers call resolves each provider and passes the
 * value to a static setter that stores it straight into the fragment's field. Because of those
 * direct stores from this class, the target fields in the fragment cannot be private.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository;
import mobi.garlavel.gallery.GalleryItemStateController;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class XiaomiPerformanceBottomSheetFragment_MembersInjector implements MembersInjector<XiaomiPerformanceBottomSheetFragment> {
    // Nothing is fetched from these providers until injectMembers runs, so building the injector
    // never creates any of the dependencies.
    private final Provider<GalleryItemStateController> galleryItemStateControllerProvider;

    private final Provider<PerformancePermissionRepository> repositoryProvider;

    private final Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider;

    public XiaomiPerformanceBottomSheetFragment_MembersInjector(
            Provider<GalleryItemStateController> galleryItemStateControllerProvider,
            Provider<PerformancePermissionRepository> repositoryProvider,
            Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider) {
        this.galleryItemStateControllerProvider = galleryItemStateControllerProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(XiaomiPerformanceBottomSheetFragment instance) {
        // The three lookups run in this order: controller, repository, tracker. If one provider
        // throws, the fields set before it remain assigned and the rest keep their previous
        // values. Sharing of the returned objects across fragments is decided by the binding's
        // scope in the component.
        injectGalleryItemStateController(instance, galleryItemStateControllerProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    public static MembersInjector<XiaomiPerformanceBottomSheetFragment> create(
            Provider<GalleryItemStateController> galleryItemStateControllerProvider,
            Provider<PerformancePermissionRepository> repositoryProvider,
            Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider) {
        // Wraps the constructor and returns the injector as a MembersInjector, the type that
        // injection callers depend on.
        return new XiaomiPerformanceBottomSheetFragment_MembersInjector(galleryItemStateControllerProvider, repositoryProvider, analyticsTrackerProvider);
    }

    @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi.ui.XiaomiPerformanceBottomSheetFragment.analyticsTracker")
    public static void injectAnalyticsTracker(XiaomiPerformanceBottomSheetFragment instance,
            PerformancePermissionAnalyticsTracker analyticsTracker) {
        // The value is stored unchecked, so passing null leaves the field null. The setter can
        // also be called on its own to assign one field with a value the caller already has.
        instance.analyticsTracker = analyticsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi.ui.XiaomiPerformanceBottomSheetFragment.galleryItemStateController")
    public static void injectGalleryItemStateController(XiaomiPerformanceBottomSheetFragment instance,
            GalleryItemStateController galleryItemStateController) {
        instance.galleryItemStateController = galleryItemStateController;
    }

    @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi.ui.XiaomiPerformanceBottomSheetFragment.repository")
    public static void injectRepository(XiaomiPerformanceBottomSheetFragment instance,
            PerformancePermissionRepository repository) {
        instance.repository = repository;
    }
}
