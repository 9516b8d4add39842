package mobi.garlavel.search.explore;

import javax.inject.Inject;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

/**
 * Whether the explore page (ExploreMainFragment) is a main page of the app, the "main_page_explore"
 * feature.
 */
public class ExploreMainPageCriterion {

    private final GarlaVelAppFeaturesHelper featuresHelper;

    @Inject
    public ExploreMainPageCriterion(GarlaVelAppFeaturesHelper featuresHelper) {
        this.featuresHelper = featuresHelper;
    }

    public boolean isExploreMainPageEnabled() {
        return featuresHelper.getMainPageExplore().isEnabled();
    }
}
