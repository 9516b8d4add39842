package mobi.garlavel.gallery.ab;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * Featured and collective as tabs of one menu item. The new section names take precedence, so the
 * two are never on together.
 */
@Singleton
public class FeaturedCollectiveTabsInMenuCriterion {
    private final NewSectionNamesCriterion newSectionNamesCriterion;
    private final GarlaVelAppExperimentsHelper experimentsHelper;

    @Inject
    public FeaturedCollectiveTabsInMenuCriterion(NewSectionNamesCriterion newSectionNamesCriterion,
                                                 GarlaVelAppExperimentsHelper experimentsHelper) {
        this.newSectionNamesCriterion = newSectionNamesCriterion;
        this.experimentsHelper = experimentsHelper;
    }

    public boolean isFeaturedCollectiveTabsInMenuEnabled() {
        return !newSectionNamesCriterion.isNewSectionNamesEnabled()
                && experimentsHelper.getFeaturedCollectiveTabsInMenu().isFeaturedCollectiveTabsInMenuEnabled();
    }
}
