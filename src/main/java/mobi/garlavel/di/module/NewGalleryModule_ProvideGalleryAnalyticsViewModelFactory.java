/*
 * Supplies the GalleryAnalyticsViewModel binding from the module's no-argument
 * provideGalleryAnalyticsViewModel. GalleryScope appears in the metadata, yet the factory keeps
 * nothing itself, so each get() calls the module again.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.gallery.analytics.GalleryAnalyticsViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class NewGalleryModule_ProvideGalleryAnalyticsViewModelFactory implements Factory<GalleryAnalyticsViewModel> {
    private final NewGalleryModule module;

    public NewGalleryModule_ProvideGalleryAnalyticsViewModelFactory(NewGalleryModule module) {
        this.module = module;
    }

    @Override
    public GalleryAnalyticsViewModel get() {
        return provideGalleryAnalyticsViewModel(module);
    }

    public static NewGalleryModule_ProvideGalleryAnalyticsViewModelFactory create(NewGalleryModule module) {
        return new NewGalleryModule_ProvideGalleryAnalyticsViewModelFactory(module);
    }

    public static GalleryAnalyticsViewModel provideGalleryAnalyticsViewModel(NewGalleryModule instance) {
        // Rejects a null result with NullPointerException via checkNotNullFromProvides, so a
        // caller of get() never sees null.
        return Preconditions.checkNotNullFromProvides(instance.provideGalleryAnalyticsViewModel());
    }
}
