/*
 * Reports whether the mark-all-as-read action is hidden by reading the experiment on every call.
 * With no scope annotation, each injection may get its own instance, which holds only the helper.
 */
package mobi.garlavel.gallery.ab;

import javax.inject.Inject;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * The mark-all-as-read experiment: its variant hides the mark-all-as-read action.
 */

public class MarkAllAsReadCriterion {
    private final GarlaVelAppExperimentsHelper experimentsHelper;

    @Inject
    public MarkAllAsReadCriterion(GarlaVelAppExperimentsHelper experimentsHelper) {
        this.experimentsHelper = experimentsHelper;
    }

    public boolean isMarkAllAsReadHidden() {
        return experimentsHelper.getMarkAllAsRead().isMarkAllAsReadHidden();
    }
}
