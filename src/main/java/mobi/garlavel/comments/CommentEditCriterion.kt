package mobi.garlavel.comments

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import javax.inject.Singleton

/**
 * Whether the author of a comment may edit it.
 */
@Singleton
class CommentEditCriterion @Inject constructor(private val helper: GarlaVelAppFeaturesHelper) {

    fun isCommentEditEnabled(): Boolean = !helper.disableEditingComments.isEnabled
}
