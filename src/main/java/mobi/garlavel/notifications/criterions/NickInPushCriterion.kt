package mobi.garlavel.notifications.criterions

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

/**
 * Whether a push text starts with the signed-in user's nick ("bob, …").
 */
@Singleton
class NickInPushCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    fun isEnabled(): Boolean = appExperimentsHelper.nickInPush.isEnabled
}
