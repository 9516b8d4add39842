package mobi.garlavel.notifications.criterions

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.arch.model.Criterion

@Singleton
class NotificationBadgeCriterion @Inject constructor() : Criterion {

    /**
     * A badge is shown only for a positive number; a zero or negative count leaves the text alone.
     */
    fun shouldShowBadge(num: Int): Boolean = num > 0
}
