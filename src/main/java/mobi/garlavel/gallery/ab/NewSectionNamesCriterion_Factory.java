/*
 * Builds NewSectionNamesCriterion, recorded as a singleton, from the experiments helper. get()
 * resolves the helper and passes it to newInstance, which calls the constructor. Both
 * FeaturedCollectiveTabsInMenuCriterion_Factory and AnonCollectiveCriterion_Factory depend on this
 * type.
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
@ScopeMetadata("javax.inject.Singleton")
public final class NewSectionNamesCriterion_Factory implements Factory<NewSectionNamesCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    public NewSectionNamesCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider) {
        this.experimentsHelperProvider = provider;
    }

    public static NewSectionNamesCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider) {
        return new NewSectionNamesCriterion_Factory(provider);
    }

    public static NewSectionNamesCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        // Usable without providers when a helper is already at hand.
        return new NewSectionNamesCriterion(garlaVelAppExperimentsHelper);
    }

    @Override // javax.inject.Provider
    public NewSectionNamesCriterion get() {
        // No caching here; each call returns a new criterion.
        return newInstance(this.experimentsHelperProvider.get());
    }
}
