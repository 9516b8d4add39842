/*
 * Presenter for the too-young bottom sheet. On attach it wires the done, close and terms controls
 * and rewrites the description with the minimum age read from the args bundle. Done and close
 * share one listener that dismisses the hosting fragment, and the terms control opens the terms of
 * service through LegalInfoInteractor.
 */
package mobi.garlavel.social.auth.age.popup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.mobi.garlavel.social.auth.age.popup.TooYoungBottomSheetViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.legal.LegalInfoInteractor

@FragmentScope
class TooYoungBottomSheetPresenter @Inject constructor(
    private val fragment: Fragment,
    private val legalInfoInteractor: LegalInfoInteractor
) : DefaultViewPresenter<TooYoungBottomSheetViewHolder>() {

    /**
     * Kept as a single field so the done and close controls share the same listener.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        onDismissClicked(view)
    }


    override fun TooYoungBottomSheetViewHolder.attachInternal(args: Bundle) {
        viewHolder.tooYoungDone.setOnClickListener(onClickListener)
        viewHolder.tooYoungClosePopup.setOnClickListener(onClickListener)
        viewHolder.tooYoungSeeTerms.setOnClickListener { view -> onSeeTermsClicked(view) }

        val tooYoungDescriptionText = viewHolder.tooYoungDescription.text
        // getLong returns 0 when the key is missing, so without the fragment's extra the text
        // would show 0.
        val ageRestriction = args.getLong(TooYoungBottomSheetFragment.EXTRA_MIN_AGE).toString()
        // Every match of DEFAULT_AGE in the layout text is replaced. For example, a description
        // containing 18 with a minimum age of 16 ends up showing 16.
        viewHolder.tooYoungDescription.text =
            Regex(DEFAULT_AGE).replace(tooYoungDescriptionText, ageRestriction)
    }


    override fun createViewHolder(view: View): TooYoungBottomSheetViewHolder = TooYoungBottomSheetViewHolder(view)


    private fun onSeeTermsClicked(view: View) {
        showTos()
    }

    /**
     * The injected fragment must be a DialogFragment, or this cast throws ClassCastException.
     */
    private fun onDismissClicked(view: View) {
        (fragment as DialogFragment).dismiss()
    }

    private fun showTos() {
        legalInfoInteractor.showTos()
    }

    private companion object {
        const val DEFAULT_AGE = "18"
    }
}
