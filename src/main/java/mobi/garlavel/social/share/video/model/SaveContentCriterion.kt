/*
 * Allows saving only for video content that is not from YouTube, when the save-video experiment is
 * on and the save-in-barrel button experiment is off.
 */
package mobi.garlavel.social.share.video.model

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.rest.content.GarlaVel

class SaveContentCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun canSaveVideo(content: GarlaVel): Boolean =
        content.isVideoContent && !content.isYoutubeContent && appExperimentsHelper.saveVideo.isSavingVideoEnabled && !appExperimentsHelper.saveVideoInBarrel.isSaveButtonEnabled
}
