/*
 * Enables saving video from the sharing flow only when four experiment checks all pass:
 * save-in-sharing on, sharing popup type not DEFAULT, video saving on, and the save-in-barrel
 * button flag off. While that last flag is on, this returns false whatever the barrel feed state.
 */
package mobi.garlavel.social.share

import javax.inject.Inject
import mobi.garlavel.analytics.ab.sharing.SharingPopupType
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class SaveVideoSharingCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun isSaveVideoInSharingEnabled(): Boolean {
        return appExperimentsHelper.saveVideoInSharing.isSaveVideoInSharingEnabled &&
            appExperimentsHelper.sharingPopup.getSharingPopupType() != SharingPopupType.DEFAULT &&
            appExperimentsHelper.saveVideo.isSavingVideoEnabled &&
            !appExperimentsHelper.saveVideoInBarrel.isSaveButtonEnabled
    }
}
