/*
 * No-op counter: increments and resets are ignored, and the flow reads 0.
 */
package mobi.garlavel.interstitial.action.main.fake

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mobi.garlavel.interstitial.action.main.interfaces.ContentCounterController

class FakeContentCounterController : ContentCounterController {
    /**
     * The getter builds a new flow on each access, so every reader gets its own flow that stays at
     * 0.
     */
    override val contentStateFlow: StateFlow<Long>
        get() = MutableStateFlow(0L)

    override fun dropContentCounter() {
        // do nothing
    }

    override fun incrementContentCounter() {
        // do nothing
    }
}
