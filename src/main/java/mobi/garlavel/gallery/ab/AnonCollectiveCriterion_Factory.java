/*
 * Builds AnonCollectiveCriterion, recorded as a singleton, from two other criteria and the
 * experiments helper. get() resolves the featured-collective-tabs criterion, the new-section-names
 * criterion and the helper in that order, then passes them to newInstance, which calls the
 * constructor. FeaturedCollectiveTabsInMenuCriterion's own factory also needs a
 * NewSectionNamesCriterion, so building this criterion asks for that type both directly and
 * through the first dependency.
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
public final class AnonCollectiveCriterion_Factory implements Factory<AnonCollectiveCriterion> {
    /**
     * Resolving this provider may construct a NewSectionNamesCriterion as well, because its
     * factory depends on one.
     */
    private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider;
    private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    public AnonCollectiveCriterion_Factory(Provider<FeaturedCollectiveTabsInMenuCriterion> provider, Provider<NewSectionNamesCriterion> provider2, Provider<GarlaVelAppExperimentsHelper> provider3) {
        this.featuredCollectiveTabsInMenuCriterionProvider = provider;
        this.newSectionNamesCriterionProvider = provider2;
        this.experimentsHelperProvider = provider3;
    }

    public static AnonCollectiveCriterion_Factory create(Provider<FeaturedCollectiveTabsInMenuCriterion> provider, Provider<NewSectionNamesCriterion> provider2, Provider<GarlaVelAppExperimentsHelper> provider3) {
        return new AnonCollectiveCriterion_Factory(provider, provider2, provider3);
    }

    public static AnonCollectiveCriterion newInstance(FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion, NewSectionNamesCriterion newSectionNamesCriterion, GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        // Argument order follows the constructor: featured tabs criterion, section names
        // criterion, then helper.
        return new AnonCollectiveCriterion(featuredCollectiveTabsInMenuCriterion, newSectionNamesCriterion, garlaVelAppExperimentsHelper);
    }

    @Override // javax.inject.Provider
    public AnonCollectiveCriterion get() {
        // The three providers are called left to right on every get(); no result is stored here.
        return newInstance(this.featuredCollectiveTabsInMenuCriterionProvider.get(), this.newSectionNamesCriterionProvider.get(), this.experimentsHelperProvider.get());
    }
}
