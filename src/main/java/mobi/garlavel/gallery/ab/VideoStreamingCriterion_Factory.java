/*
 * Builds VideoStreamingCriterion within the gallery scope from the experiments helper alone. get()
 * resolves the helper and passes it to newInstance, which calls the constructor.
 */
package mobi.garlavel.gallery.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class VideoStreamingCriterion_Factory implements Factory<VideoStreamingCriterion> {
    /**
     * The only input; the criterion's behaviour depends solely on what this helper reports.
     */
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    public VideoStreamingCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider) {
        this.experimentsHelperProvider = provider;
    }

    public static VideoStreamingCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider) {
        return new VideoStreamingCriterion_Factory(provider);
    }

    public static VideoStreamingCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        // Lets callers build the criterion directly from a helper they already hold.
        return new VideoStreamingCriterion(garlaVelAppExperimentsHelper);
    }

    @Override // javax.inject.Provider
    public VideoStreamingCriterion get() {
        // Queries the provider on every call, so the criterion is not cached here.
        return newInstance(this.experimentsHelperProvider.get());
    }
}
