/*
 * Reports whether native sharing is on by returning the nativeSharing experiment flag from the
 * experiments helper, with no further conditions.
 */
package mobi.garlavel.social.share

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class NativeSharingCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun isNativeSharingEnabled(): Boolean {
        return appExperimentsHelper.nativeSharing.isNativeSharingEnabled
    }
}
