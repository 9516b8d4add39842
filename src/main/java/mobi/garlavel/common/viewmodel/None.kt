package mobi.garlavel.common.viewmodel

import kotlinx.parcelize.Parcelize

/**
 * No pending action.
 */
@Parcelize
object None : LastAction()
