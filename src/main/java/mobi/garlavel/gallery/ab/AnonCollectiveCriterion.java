package mobi.garlavel.gallery.ab;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * Whether a user who is not logged in may open the collective feed: always when collective sits
 * in the menu under the new layouts, otherwise by the collective-for-unlogged experiment.
 */
@Singleton
public class AnonCollectiveCriterion {
    private final FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion;
    private final NewSectionNamesCriterion newSectionNamesCriterion;
    private final GarlaVelAppExperimentsHelper experimentsHelper;

    @Inject
    public AnonCollectiveCriterion(FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion,
                                   NewSectionNamesCriterion newSectionNamesCriterion,
                                   GarlaVelAppExperimentsHelper experimentsHelper) {
        this.featuredCollectiveTabsInMenuCriterion = featuredCollectiveTabsInMenuCriterion;
        this.newSectionNamesCriterion = newSectionNamesCriterion;
        this.experimentsHelper = experimentsHelper;
    }

    public boolean isAnonCollectiveEnabled() {
        return featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled()
                || newSectionNamesCriterion.isNewSectionNamesEnabled()
                || experimentsHelper.getCollectiveForUnlogged().isCollectiveForUnloggedEnabled();
    }
}
