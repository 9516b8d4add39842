/*
 * Fills three dependencies into a SamsungPerformanceBottomSheetFragment through Dagger's
 * MembersInjector contract. The constructor or create stores one javax.inject Provider per
 * dependency, and nothing is resolved at that point. injectMembers later pulls a value from each
 * provider and hands it to a static setter that writes straight into the fragment's field. Since
 * the setters assign the fields directly from another class, those fields must be visible here and
 * cannot be private.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung.ui;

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
public final class SamsungPerformanceBottomSheetFragment_MembersInjector implements MembersInjector<SamsungPerformanceBottomSheetFragment> {
    // Each provider is kept for the injector's lifetime and queried only when injectMembers runs,
    // so one injector can serve many fragment instances.
    private final Provider<GalleryItemStateController> galleryItemStateControllerProvider;

    private final Provider<PerformancePermissionRepository> repositoryProvider;

    private final Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider;

    public SamsungPerformanceBottomSheetFragment_MembersInjector(
            Provider<GalleryItemStateController> galleryItemStateControllerProvider,
            Provider<PerformancePermissionRepository> repositoryProvider,
            Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider) {
        this.galleryItemStateControllerProvider = galleryItemStateControllerProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(SamsungPerformanceBottomSheetFragment instance) {
        // The providers are asked one at a time in this order, so if one throws, the fields
        // already written stay set and the later ones keep their old values. Whether get returns a
        // new object or a shared one depends on how the binding is scoped in the component.
        injectGalleryItemStateController(instance, galleryItemStateControllerProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    public static MembersInjector<SamsungPerformanceBottomSheetFragment> create(
            Provider<GalleryItemStateController> galleryItemStateControllerProvider,
            Provider<PerformancePermissionRepository> repositoryProvider,
            Provider<PerformancePermissionAnalyticsTracker> analyticsTrackerProvider) {
        // Does the same as the constructor but returns the MembersInjector interface type, which
        // is what injection callers use.
        return new SamsungPerformanceBottomSheetFragment_MembersInjector(galleryItemStateControllerProvider, repositoryProvider, analyticsTrackerProvider);
    }

    @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung.ui.SamsungPerformanceBottomSheetFragment.analyticsTracker")
    public static void injectAnalyticsTracker(SamsungPerformanceBottomSheetFragment instance,
            PerformancePermissionAnalyticsTracker analyticsTracker) {
        // Assigns with no null check, so a null argument leaves the field null. These static
        // setters also let a caller set one field with a value it already holds, without going
        // through the providers.
        instance.analyticsTracker = analyticsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung.ui.SamsungPerformanceBottomSheetFragment.galleryItemStateController")
    public static void injectGalleryItemStateController(SamsungPerformanceBottomSheetFragment instance,
            GalleryItemStateController galleryItemStateController) {
        instance.galleryItemStateController = galleryItemStateController;
    }

    @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung.ui.SamsungPerformanceBottomSheetFragment.repository")
    public static void injectRepository(SamsungPerformanceBottomSheetFragment instance,
            PerformancePermissionRepository repository) {
        instance.repository = repository;
    }
}
