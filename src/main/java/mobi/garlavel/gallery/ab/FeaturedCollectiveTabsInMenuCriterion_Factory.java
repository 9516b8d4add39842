/*
 * Builds FeaturedCollectiveTabsInMenuCriterion, recorded as a singleton, from
 * NewSectionNamesCriterion and the experiments helper. get() resolves both providers in order and
 * hands them to newInstance, which calls the constructor. AnonCollectiveCriterion_Factory takes
 * this criterion together with its own NewSectionNamesCriterion.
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
public final class FeaturedCollectiveTabsInMenuCriterion_Factory implements Factory<FeaturedCollectiveTabsInMenuCriterion> {
    /**
     * Resolving this may construct a NewSectionNamesCriterion from the experiments helper via its
     * own factory.
     */
    private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    public FeaturedCollectiveTabsInMenuCriterion_Factory(Provider<NewSectionNamesCriterion> provider, Provider<GarlaVelAppExperimentsHelper> provider2) {
        this.newSectionNamesCriterionProvider = provider;
        this.experimentsHelperProvider = provider2;
    }

    public static FeaturedCollectiveTabsInMenuCriterion_Factory create(Provider<NewSectionNamesCriterion> provider, Provider<GarlaVelAppExperimentsHelper> provider2) {
        return new FeaturedCollectiveTabsInMenuCriterion_Factory(provider, provider2);
    }

    public static FeaturedCollectiveTabsInMenuCriterion newInstance(NewSectionNamesCriterion newSectionNamesCriterion, GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        // Parameter order is section names criterion first, helper second; the arguments bind by
        // position.
        return new FeaturedCollectiveTabsInMenuCriterion(newSectionNamesCriterion, garlaVelAppExperimentsHelper);
    }

    @Override // javax.inject.Provider
    public FeaturedCollectiveTabsInMenuCriterion get() {
        // Called once per get(); caching to match the singleton scope is not done in this class.
        return newInstance(this.newSectionNamesCriterionProvider.get(), this.experimentsHelperProvider.get());
    }
}
