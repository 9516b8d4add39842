package mobi.garlavel.debugpanel

import javax.inject.Inject

import mobi.garlavel.BuildConfig
import mobi.garlavel.arch.model.Criterion

/**
 * The debug panel (and everything that only serves it) is on only in builds made with it.
 */
class DebugPanelCriterion @Inject constructor() : Criterion {

    val isDebugPanelEnabled: Boolean
        get() = BuildConfig.IS_DEBUG_PANEL_ENABLED
}
