/*
 * Counts viewed content, persists the count in Prefs under one key and mirrors it in a StateFlow.
 * At construction it reads the stored value, or 0 if none is stored, and logs it. Increment adds
 * one to the flow's current value, stores the result and emits it. Drop removes the key and emits
 * 0.
 */
package mobi.garlavel.interstitial.action.main.real

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.interstitial.action.main.interfaces.ContentCounterController
import mobi.garlavel.interstitial.action.utils.InterstitialActionLogger

class RealContentCounterController(private val prefs: Prefs) : ContentCounterController {
    private val logger = InterstitialActionLogger()

    /**
     * Read from Prefs only once, here. Later writes to this key from elsewhere do not reach the
     * flow.
     */
    private val _contentStateFlow: MutableStateFlow<Long> = MutableStateFlow(
        prefs.getLong(
            "mobi.garlavel.app.Prefs.INTERSTITIAL_IN_DEPTH_CONTENT_VIEWED",
            DEFAULT_CONTENT_COUNTER
        )
    )

    /**
     * This init block follows the flow initializer, so the flow already holds the restored value
     * when it is logged.
     */
    init {
        initLogger()
    }

    override val contentStateFlow: StateFlow<Long> = _contentStateFlow

    /**
     * Removing the key rather than writing 0 means the next construction falls back to the
     * default.
     */
    override fun dropContentCounter() {
        prefs.remove("mobi.garlavel.app.Prefs.INTERSTITIAL_IN_DEPTH_CONTENT_VIEWED")

        // tryEmit on a MutableStateFlow always succeeds and replaces the value.
        _contentStateFlow.tryEmit(DEFAULT_CONTENT_COUNTER)

        logger.onContentCounterDropped()
    }

    override fun incrementContentCounter() {
        // Example: with a value of 4, the value 5 is logged, then stored, then emitted.
        val newValue = _contentStateFlow.value + 1L

        logger.onContentCounterIncremented(newValue)

        prefs.putLong("mobi.garlavel.app.Prefs.INTERSTITIAL_IN_DEPTH_CONTENT_VIEWED", newValue)

        _contentStateFlow.tryEmit(newValue)
    }

    private fun initLogger() {
        logger.onContentCounterRestored(_contentStateFlow.value)
    }

    private companion object {
        @Deprecated("will be deprecated in the next version")
        const val DEFAULT_CONTENT_COUNTER = 0L
    }
}
