/*
 * Reports whether native profile sharing is on, by reading the experiments helper's native sharing
 * flag through a fastLazy holder whose value isEnabled returns.
 */
package mobi.garlavel.common.mobi.garlavel.profile.ab

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.util.kotlin.fastLazy

@Reusable
class ProfileNativeSharingCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {
    private val enabledLazy = fastLazy {
        appExperimentsHelper.profileNativeSharing.isNativeSharingEnabled()
    }

    fun isEnabled() = enabledLazy.value
}
