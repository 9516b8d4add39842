/*
 * Injects three dependencies into a VivoPerformanceBottomSheetFragment using Dagger's
 * MembersInjector contract. The constructor or create only stores one javax.inject Provider per
 * dependency. injectMembers then resolves each provider and routes the value through a matching
 * static setter that assigns the fragment's field directly. That direct assignment from outside
 * the fragment means those fields cannot be declared private.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo.ui;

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
public final class VivoPerformanceBottomSheetFragment_MembersInjector implements MembersInjector<VivoPerformanceBottomSheetFragment> {
    // Providers are held rather than resolved values, so each call to injectMembers fetches fresh
    // results from them for the instance being injected.
    private final Provider<GalleryItemStateController> galleryItemStateControllerProvider;

    private final Provider<PerformancePermissionRepository> repositoryProvider;

    private final Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider;

    public VivoPerformanceBottomSheetFragment_MembersInjector(
            Provider<GalleryItemStateController> galleryItemStateControllerProvider,
            Provider<PerformancePermissionRepository> repositoryProvider,
            Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider) {
        this.galleryItemStateControllerProvider = galleryItemStateControllerProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(VivoPerformanceBottomSheetFragment instance) {
        // Resolution happens in a fixed sequence: state controller, repository, then analytics
        // tracker. A provider that throws leaves the earlier fields assigned and the later ones
        // untouched. Whether the same object is shared between fragments depends on the binding's
        // scope, not on this class.
        injectGalleryItemStateController(instance, galleryItemStateControllerProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    public static MembersInjector<VivoPerformanceBottomSheetFragment> create(
            Provider<GalleryItemStateController> galleryItemStateControllerProvider,
            Provider<PerformancePermissionRepository> repositoryProvider,
            Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider) {
        // Equivalent to the constructor; it exposes the result as the MembersInjector interface
        // for callers that only need that type.
        return new VivoPerformanceBottomSheetFragment_MembersInjector(galleryItemStateControllerProvider, repositoryProvider, analyticsTrackerProvider);
    }

    @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo.ui.VivoPerformanceBottomSheetFragment.analyticsTracker")
    public static void injectAnalyticsTracker(VivoPerformanceBottomSheetFragment instance,
            PerformancePermissionAnalyticsTracker analyticsTracker) {
        // Writes the argument as given, including null, with no check. Callers can use these
        // setters to assign a single field directly with an existing value.
        instance.analyticsTracker = analyticsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo.ui.VivoPerformanceBottomSheetFragment.galleryItemStateController")
    public static void injectGalleryItemStateController(VivoPerformanceBottomSheetFragment instance,
            GalleryItemStateController galleryItemStateController) {
        instance.galleryItemStateController = galleryItemStateController;
    }

    @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo.ui.VivoPerformanceBottomSheetFragment.repository")
    public static void injectRepository(VivoPerformanceBottomSheetFragment instance,
            PerformancePermissionRepository repository) {
        instance.repository = repository;
    }
}
