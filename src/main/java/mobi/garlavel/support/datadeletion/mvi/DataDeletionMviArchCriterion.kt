package mobi.garlavel.support.datadeletion.mvi

import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion

/**
 * Whether the data deletion request opens the MVI screen (CreateDataDeletionRequestFragment2)
 * rather than the earlier presenter-based one. The MVI screen is the current one.
 */
class DataDeletionMviArchCriterion @Inject constructor() : Criterion {

    fun isEnabled(): Boolean = true
}
