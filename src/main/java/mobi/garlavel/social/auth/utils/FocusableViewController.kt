/*
 * Keeps one view's focus in step with the soft keyboard. When the keyboard opens, the bound view
 * takes focus if the visibility provider reports visible; when it closes, the view loses focus.
 * The controller registers itself as a listener on construction, so destroy must be called to
 * unregister it.
 */
package mobi.garlavel.social.auth.utils

import android.view.View
import mobi.garlavel.KeyboardController

class FocusableViewController(
    defaultView: View,
    private val keyboardController: KeyboardController,
    private val visibilityProvider: VisibilityProvider
) : KeyboardController.IKeyboardListener {

    /**
     * Reassigning this moves later focus handling to the new view.
     */
    var boundView: View = defaultView

    init {
        keyboardController.addListener(this)
    }

    private fun focusView(showKeyboard: Boolean) {
        if (visibilityProvider.isVisible()) {
            boundView.requestFocus()
            if (showKeyboard) {
                keyboardController.showKeyboard(boundView)
            }
        }
    }

    override fun onKeyboardChanged(
        opened: Boolean,
        keyboardChangeInProgress: Boolean,
        height: Int,
        previousHeight: Int
    ) {
        if (opened) {
            focusView(false)
        } else {
            boundView.clearFocus()
        }
    }

    fun destroy() {
        keyboardController.removeListener(this)
    }

    fun requestLastFocus() {
        focusView(false)
    }

    interface VisibilityProvider {
        fun isVisible(): Boolean
    }
}
