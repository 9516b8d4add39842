/*
 * Answers whether a user who is not logged in may smile content by asking the smiles-for-unlogged
 * experiment each time it is called, so nothing is cached here.
 */
package mobi.garlavel.gallery.ab;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

/**
 * Whether a user who is not logged in may smile content (the smiles-for-unlogged experiment).
 */
@Singleton
public class AnonSmilesCriterion {
    private final GarlaVelAppFeaturesHelper featuresHelper;
    private final GarlaVelAppExperimentsHelper experimentsHelper;

    @Inject
    public AnonSmilesCriterion(GarlaVelAppFeaturesHelper featuresHelper, GarlaVelAppExperimentsHelper experimentsHelper) {
        this.featuresHelper = featuresHelper;
        this.experimentsHelper = experimentsHelper;
    }

    /**
     * The answer comes wholly from the experiment and does not depend on whether anyone is logged
     * in at the moment of the call.
     */
    public boolean isAnonSmilesEnabled() {
        return experimentsHelper.getSmilesForUnlogged().isSmilesForUnloggedEnabled();
    }
}
