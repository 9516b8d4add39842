package mobi.garlavel.messenger2

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Foreign links in open chats are hidden while the app's own chats (android_new_chats) run.
 */
class AntispamCriterion @Inject constructor(
    private val featuresHelper: GarlaVelAppFeaturesHelper
) {

    val isAntispamEnabled: Boolean
        get() = featuresHelper.newChats.isEnabled
}
