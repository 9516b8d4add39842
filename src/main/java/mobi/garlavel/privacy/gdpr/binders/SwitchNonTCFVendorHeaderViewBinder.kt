/*
 * Shows a non-TCF vendor header row with the vendor name and hides its accept switch, so the row
 * has no toggle; unbinding clears only the text.
 */
package mobi.garlavel.privacy.gdpr.binders

import android.view.View

import javax.inject.Inject

import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory
import mobi.garlavel.privacy.gdpr.data.NonTCFVendorModel

class SwitchNonTCFVendorHeaderViewBinder @Inject constructor() :
    ViewBinder<IabGdprAdapterFactory.SwitchNonTCFVendorHeaderItemViewHolder, NonTCFVendorModel> {

    override fun bindData(
        viewHolder: IabGdprAdapterFactory.SwitchNonTCFVendorHeaderItemViewHolder,
        data: NonTCFVendorModel
    ) {
        viewHolder.tvHeaderText.text = data.name
        // Hidden on every bind, because this model offers nothing to toggle.
        viewHolder.scAccepted.visibility = View.GONE
    }

    override fun unbindData(viewHolder: IabGdprAdapterFactory.SwitchNonTCFVendorHeaderItemViewHolder) {
        viewHolder.tvHeaderText.text = ""
    }
}
