/*
 * Reports the publish redesign as enabled only when both the new-design and tags-in-description
 * experiments are on.
 */
package mobi.garlavel.studio.v2.publish

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

class PublishFragmentRedesignCriterion @Inject constructor(private val experimentsHelper: GarlaVelAppExperimentsHelper) :
    Criterion {

    /**
     * Evaluated once on first read, so later experiment changes are ignored by this instance.
     */
    private val enabledLazy = lazy {
        experimentsHelper.publishFragmentRedesign.isNewDesign
                && experimentsHelper.tagsInDescription.isTagsInDescriptionEnabled
    }

    val isEnabled: Boolean by enabledLazy
}
