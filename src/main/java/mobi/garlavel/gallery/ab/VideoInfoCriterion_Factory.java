/*
 * Builds VideoInfoCriterion within the gallery scope from the experiments helper and the app
 * Config. get() resolves both providers in order and passes them to newInstance, which calls the
 * constructor.
 */
package mobi.garlavel.gallery.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.config.Config;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class VideoInfoCriterion_Factory implements Factory<VideoInfoCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    /**
     * Config is the only dependency here that is not an experiments helper or another criterion.
     */
    private final Provider<Config> configProvider;

    public VideoInfoCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider, Provider<Config> provider2) {
        this.experimentsHelperProvider = provider;
        this.configProvider = provider2;
    }

    public static VideoInfoCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider, Provider<Config> provider2) {
        return new VideoInfoCriterion_Factory(provider, provider2);
    }

    public static VideoInfoCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, Config config) {
        // Arguments bind by position: helper, then config.
        return new VideoInfoCriterion(garlaVelAppExperimentsHelper, config);
    }

    @Override // javax.inject.Provider
    public VideoInfoCriterion get() {
        // Resolves both providers afresh on each call; no instance is stored.
        return newInstance(this.experimentsHelperProvider.get(), this.configProvider.get());
    }
}
