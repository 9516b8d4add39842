/*
 * Attach adds two subscriptions. The first hides the keyboard when the view gains focus while the
 * keyboard is open. The second hides the keyboard on every false value from the fragment-appeared
 * stream, whatever the keyboard state.
 */
package mobi.garlavel.social.auth.utils

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding3.view.focusChanges
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.main.FragmentAppearedProvider

/**
 * Hides the keyboard when the parent view takes focus or the fragment disappears
 */
@FragmentScope
class ParentViewFocusPresenter @Inject internal constructor(
    private val keyboardController: KeyboardController,
    private val fragmentAppearedProvider: FragmentAppearedProvider
) : BasePresenter() {

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // focusChanges also emits the current focus state on subscribe, so a view that is already
        // focused while the keyboard is open hides it at once.
        addDisposable(
            view.focusChanges()
                .filter { isFocusedWithKeyboardOpened(it) }
                .subscribe { hideKeyboardOnFocusGain(view, it) })

        addDisposable(
            fragmentAppearedProvider.fragmentAppeared
                .filter { isNotAppeared(it) }
                .subscribe { hideKeyboardOnDisappear(view, it) }
        )
    }

    private fun isFocusedWithKeyboardOpened(hasFocus: Boolean): Boolean =
        hasFocus && keyboardController.isKeyboardOpened

    /**
     * The filter has already ensured hasFocus is true, and it is not read here.
     */
    private fun hideKeyboardOnFocusGain(view: View, hasFocus: Boolean) {
        keyboardController.hideKeyboard(view)
    }

    private fun isNotAppeared(appeared: Boolean) =
        !appeared

    /**
     * Unlike the focus path, nothing checks whether the keyboard is open, so hideKeyboard runs on
     * every disappearance.
     */
    private fun hideKeyboardOnDisappear(view: View, appeared: Boolean) {
        keyboardController.hideKeyboard(view)
    }
}
