package mobi.garlavel.notifications.criterions

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

/**
 * Whether priority pushes (featured and store) are posted with the highest priority.
 */
@Singleton
class PushPriorityCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    val pushPriorityEnabled: Boolean
        get() = appExperimentsHelper.pushPriority.isEnabled
}
