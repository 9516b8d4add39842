/*
 * Gates updating risk mode after the popup on the vertical barrel feed, the experiment, and an
 * unset review-dialog preference.
 */
package mobi.garlavel.gallery_new.ab

import dagger.Reusable

import javax.inject.Inject

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion

@Reusable
class UpdateRiskModeAfterPopupCriterion @Inject constructor(private val experimentsHelper: GarlaVelAppExperimentsHelper,
                                                            private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
                                                            private val prefs: Prefs) : Criterion {

    /**
     * Re-evaluated on each read; a missing preference counts as false, so the criterion stays on
     * until that flag is stored as true.
     */
    val isEnabled: Boolean
        get() = verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled &&
                experimentsHelper.updateRiskModeAfterPopup.isExpEnabled &&
                !prefs.getBoolean("mobi.garlavel.app.Prefs.UNSAFE_CONTENT_REVIEW_DIALOG_SHOWN", false)
}
