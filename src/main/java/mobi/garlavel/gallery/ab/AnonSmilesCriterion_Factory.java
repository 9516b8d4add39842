/*
 * Builds AnonSmilesCriterion, recorded as a singleton, from the features helper and the
 * experiments helper. get() resolves both providers in that order and passes them to newInstance,
 * which calls the constructor. SharingButtonController_Factory in the gallery package takes this
 * criterion as one of its inputs.
 */
package mobi.garlavel.gallery.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class AnonSmilesCriterion_Factory implements Factory<AnonSmilesCriterion> {
    /**
     * Features helper; the only factory in the ab package here that uses it alongside the
     * experiments helper.
     */
    private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    public AnonSmilesCriterion_Factory(Provider<GarlaVelAppFeaturesHelper> provider, Provider<GarlaVelAppExperimentsHelper> provider2) {
        this.featuresHelperProvider = provider;
        this.experimentsHelperProvider = provider2;
    }

    public static AnonSmilesCriterion_Factory create(Provider<GarlaVelAppFeaturesHelper> provider, Provider<GarlaVelAppExperimentsHelper> provider2) {
        return new AnonSmilesCriterion_Factory(provider, provider2);
    }

    public static AnonSmilesCriterion newInstance(GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper, GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        return new AnonSmilesCriterion(garlaVelAppFeaturesHelper, garlaVelAppExperimentsHelper);
    }

    @Override // javax.inject.Provider
    public AnonSmilesCriterion get() {
        // Features helper first, experiments helper second, matching the constructor's parameter
        // order.
        return newInstance(this.featuresHelperProvider.get(), this.experimentsHelperProvider.get());
    }
}
