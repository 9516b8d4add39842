/*
 * Shows a string resource id in the header text view of a HeaderItemTextViewHolder and clears it
 * on unbind; setText(Int) reads data as a resource id, not a number to print.
 */
package mobi.garlavel.privacy.gdpr.binders

import javax.inject.Inject

import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory

class HeaderItemTextViewBinder @Inject constructor() :
    ViewBinder<IabGdprAdapterFactory.HeaderItemTextViewHolder, Int> {

    override fun bindData(
        viewHolder: IabGdprAdapterFactory.HeaderItemTextViewHolder,
        data: Int
    ) {
        viewHolder.tvHeaderText.setText(data)
    }

    override fun unbindData(viewHolder: IabGdprAdapterFactory.HeaderItemTextViewHolder) {
        viewHolder.tvHeaderText.text = null
    }
}
