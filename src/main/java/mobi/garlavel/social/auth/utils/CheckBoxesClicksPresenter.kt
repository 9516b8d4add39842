/*
 * Hides the soft keyboard when either of two terms checkboxes is clicked while the keyboard is
 * open. On attach, the click streams of both boxes are merged into one. Each click passes only if
 * the keyboard controller reports the keyboard open, and then hides the keyboard for the holder's
 * root view. The resulting subscription is handed to addDisposable.
 */
package mobi.garlavel.social.auth.utils

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class CheckBoxesClicksPresenter @Inject constructor(
    private val keyboardController: KeyboardController
) : DefaultViewPresenter<CheckBoxesClicksPresenter.CheckBoxesViewHolder>() {

    override fun CheckBoxesViewHolder.attachInternal(args: Bundle) {
        // Merging sends a click on either checkbox through the same filter and handler.
        val disposable = Observable.merge(
            termsMailingCheckbox.clicks(),
            termsAcceptanceCheckBox.clicks()
        )
            .filter { canHideKeyboard(it) }
            .subscribe { hideKeyboard(this, it) }
        // The subscription is kept with the presenter's disposables rather than dropped.
        addDisposable(disposable)
    }

    override fun createViewHolder(view: View) =
        CheckBoxesViewHolder(view)

    /**
     * A click carries no data, so the check reads only the keyboard state at the moment of the
     * click.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun canHideKeyboard(unit: Unit): Boolean =
        keyboardController.isKeyboardOpened

    @Suppress("UNUSED_PARAMETER")
    private fun hideKeyboard(viewHolder: CheckBoxesViewHolder, v: Unit) {
        keyboardController.hideKeyboard(viewHolder.view)
    }

    /**
     * Both checkboxes are looked up by id through bindView, and disposable handling is delegated
     * to DefaultDisposableViewHolder.
     */
    class CheckBoxesViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val termsMailingCheckbox: AppCompatCheckBox by bindView(R.id.termsMailingCheckbox)
        val termsAcceptanceCheckBox: AppCompatCheckBox by bindView(R.id.termsAcceptanceCheckBox)
    }
}
