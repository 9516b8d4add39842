/*
 * Exposes a NewGalleryTrackingValueProvider under the TrackingValueProvider type by passing it
 * through NewGalleryModule.provideTrackingValueProvider. get fetches the concrete provider and
 * delegates to the static method, which throws if the module returns null. Without scope metadata,
 * each get call re-runs the module method and re-requests the concrete value.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery_new.NewGalleryTrackingValueProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewGalleryModule_ProvideTrackingValueProviderFactory implements Factory<TrackingValueProvider> {
    private final NewGalleryModule module;
    private final Provider<NewGalleryTrackingValueProvider> newGalleryTrackingValueProvider;

    public NewGalleryModule_ProvideTrackingValueProviderFactory(NewGalleryModule module, Provider<NewGalleryTrackingValueProvider> newGalleryTrackingValueProvider) {
        this.module = module;
        this.newGalleryTrackingValueProvider = newGalleryTrackingValueProvider;
    }

    /**
     * Requests the concrete value first, then lets the module choose what TrackingValueProvider to
     * return for it; callers receive the module's result, not the input itself.
     */
    @Override
    public TrackingValueProvider get() {
        return provideTrackingValueProvider(module, newGalleryTrackingValueProvider.get());
    }

    public static NewGalleryModule_ProvideTrackingValueProviderFactory create(NewGalleryModule module, Provider<NewGalleryTrackingValueProvider> newGalleryTrackingValueProvider) {
        return new NewGalleryModule_ProvideTrackingValueProviderFactory(module, newGalleryTrackingValueProvider);
    }

    public static TrackingValueProvider provideTrackingValueProvider(NewGalleryModule instance, NewGalleryTrackingValueProvider newGalleryTrackingValueProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTrackingValueProvider(newGalleryTrackingValueProvider));
    }
}
