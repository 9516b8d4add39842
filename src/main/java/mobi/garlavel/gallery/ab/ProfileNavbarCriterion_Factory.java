/*
 * Builds ProfileNavbarCriterion, recorded as a singleton, from the experiments helper and
 * VerticalFeedBarrelCriterion. get() resolves both providers in order and passes them to
 * newInstance, which calls the constructor. The vertical-feed criterion comes from another
 * package, so this navbar criterion combines an experiment flag with a check from the vertical
 * feed package.
 */
package mobi.garlavel.gallery.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class ProfileNavbarCriterion_Factory implements Factory<ProfileNavbarCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    /**
     * Supplies the vertical feed check that the criterion receives alongside the experiments
     * helper.
     */
    private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

    public ProfileNavbarCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider, Provider<VerticalFeedBarrelCriterion> provider2) {
        this.experimentsHelperProvider = provider;
        this.verticalFeedBarrelCriterionProvider = provider2;
    }

    public static ProfileNavbarCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider, Provider<VerticalFeedBarrelCriterion> provider2) {
        return new ProfileNavbarCriterion_Factory(provider, provider2);
    }

    public static ProfileNavbarCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
        // Helper first, vertical feed criterion second, matching the constructor's parameter
        // order.
        return new ProfileNavbarCriterion(garlaVelAppExperimentsHelper, verticalFeedBarrelCriterion);
    }

    @Override // javax.inject.Provider
    public ProfileNavbarCriterion get() {
        // Both providers are called on every get(); the singleton scope is only recorded, not
        // enforced, in this class.
        return newInstance(this.experimentsHelperProvider.get(), this.verticalFeedBarrelCriterionProvider.get());
    }
}
