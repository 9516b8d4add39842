/*
 * Reports whether the renamed menu sections are on, read from the experiment on every call. The
 * featured and collective tabs criterion depends on it and turns itself off whenever this returns
 * true.
 */
package mobi.garlavel.gallery.ab;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * Renamed sections in the menu (the new section names experiment).
 */
@Singleton
public class NewSectionNamesCriterion {
    private final GarlaVelAppExperimentsHelper experimentsHelper;

    @Inject
    public NewSectionNamesCriterion(GarlaVelAppExperimentsHelper experimentsHelper) {
        this.experimentsHelper = experimentsHelper;
    }

    public boolean isNewSectionNamesEnabled() {
        return experimentsHelper.getNewSectionNames().isNewSectionNamesEnabled();
    }
}
