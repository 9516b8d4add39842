/*
 * Declares the hooks a popup controller receives: view creation together with its lifecycle, then
 * resume and stop.
 */
package mobi.garlavel.challenges.impl.popup.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.challenges.impl.popup.ui.view.PopupChallengeView

interface PopupChallengeController {
    fun onViewCreated(view: PopupChallengeView, lifecycle: Lifecycle)
    fun onResume()
    fun onStop()
}
