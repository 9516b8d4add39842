/*
 * Reports whether the tags-in-description experiment is enabled, reading the experiments helper
 * again on every access.
 */
package mobi.garlavel.studio.v2.publish

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

class TagsInDescriptionCriterion @Inject constructor(private val experimentsHelper: GarlaVelAppExperimentsHelper) :
    Criterion {

    val isEnabled: Boolean
        get() = experimentsHelper.tagsInDescription.isTagsInDescriptionEnabled
}
