package mobi.garlavel.debugpanel.ads

import javax.inject.Inject

import mobi.garlavel.app.prefs.Prefs

/**
 * Stores the ads debug panel's own switches.
 */
class AdsDebugPanelManager @Inject constructor(
    private val prefs: Prefs
) {

    /**
     * With it on, the ad settings of the panel are locked and the prod values stand.
     */
    var isAdsPanelDisabled: Boolean
        get() = prefs.getBoolean("prefs.debug_panel.adsDeubgPanel.disabled", false)
        set(value) {
            prefs.putBoolean("prefs.debug_panel.adsDeubgPanel.disabled", value)
        }
}
