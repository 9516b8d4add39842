package mobi.garlavel.terms.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

/**
 * The sign-up screens' mailing checkbox: whether the new user agrees to receive e-mails. It starts
 * unticked; while no view is attached the answer is no.
 */
class SignupMailingPresenter @Inject constructor() :
    DefaultViewPresenter<SignupMailingPresenter.MailingViewHolder>() {

    private var mailingViewHolder: MailingViewHolder? = null

    val isMailingAccepted: Boolean
        get() = mailingViewHolder?.termsMailingCheckbox?.isChecked ?: false

    override fun MailingViewHolder.attachInternal(args: Bundle) {
        mailingViewHolder = this
    }

    override fun MailingViewHolder.detachInternal() {
        mailingViewHolder = null
    }

    override fun createViewHolder(view: View) = MailingViewHolder(view)

    class MailingViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val termsMailingCheckbox: AppCompatCheckBox by bindView(R.id.termsMailingCheckbox)
    }
}
