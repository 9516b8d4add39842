/*
 * Shows the GDPR consent dialog by attaching four injected presenters to its view and detaching
 * them when the view goes. A vendor list may arrive in the arguments under
 * IabGdprGvlPresenter.GVL_KEY, and the presenters receive those arguments plus the privacy type.
 */
package mobi.garlavel.privacy.gdpr

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.common.PrivacyDialogFragment
import mobi.garlavel.privacy.gdpr.data.GvlModel
import mobi.garlavel.privacy.gdpr.presenters.IabGdprButtonsPresenter
import mobi.garlavel.privacy.gdpr.presenters.IabGdprGvlPresenter
import mobi.garlavel.privacy.gdpr.presenters.IabGdprPrivacyContentPresenter
import mobi.garlavel.privacy.gdpr.presenters.IabGdprToolbarPresenter
import mobi.garlavel.util.kotlin.fragmentArgument

/**
 * The GDPR consent dialog of the IAB TCF: the purposes and vendors of the vendor list, agree or
 * refuse all, or customise. The vendor list is loaded when none is given.
 */
class IabGdprPrivacyDialogFragment : PrivacyDialogFragment() {

    @Inject
    lateinit var toolbarPresenter: IabGdprToolbarPresenter

    @Inject
    lateinit var gvlPresenter: IabGdprGvlPresenter

    @Inject
    lateinit var contentPresenter: IabGdprPrivacyContentPresenter

    @Inject
    lateinit var buttonsPresenter: IabGdprButtonsPresenter

    var gvl: GvlModel? by fragmentArgument(IabGdprGvlPresenter.GVL_KEY, null)

    override val privacyType: PrivacyType = PrivacyType.GDPR

    private val presenters: List<Presenter>
        get() = listOf(toolbarPresenter, gvlPresenter, contentPresenter, buttonsPresenter)

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.dialog_privacy_gdpr

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.trackGDPRConsentDialogViewed()
        // This is a copy of the arguments, so adding TYPE_KEY leaves the fragment's own arguments
        // unchanged. With no arguments the copy starts empty.
        val args = Bundle(arguments ?: Bundle.EMPTY).apply {
            putSerializable(IabGdprButtonsPresenter.TYPE_KEY, privacyType)
        }
        // The same bundle goes to every presenter, in list order.
        presenters.forEach { it.attach(view, args) }
    }

    override fun onDestroyView() {
        // Presenters detach before the superclass tears the view down.
        presenters.forEach { it.detach() }
        super.onDestroyView()
    }
}
