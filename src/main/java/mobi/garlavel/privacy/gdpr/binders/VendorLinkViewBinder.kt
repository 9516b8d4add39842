/*
 * Shows a vendor's privacy link row: the vendor name is formatted into a link label, and the whole
 * label is wrapped in one click span built from the vendor's url.
 */
package mobi.garlavel.privacy.gdpr.binders

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod

import java.util.Locale

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.common.PrivacySpanFactory
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory
import mobi.garlavel.privacy.gdpr.data.VendorLinkItem

class VendorLinkViewBinder @Inject constructor(private val spanFactory: PrivacySpanFactory) :
    ViewBinder<IabGdprAdapterFactory.VendorLinkItemViewHolder, VendorLinkItem> {

    override fun bindData(viewHolder: IabGdprAdapterFactory.VendorLinkItemViewHolder, data: VendorLinkItem) {
        viewHolder.tvHeaderText.apply {
            val linkText = String.format(Locale.US, context.getString(R.string.privacy_gdpr_vendor_privacy_link_text), data.name)
            text = SpannableStringBuilder(linkText)
                .apply {
                    // The span runs from 0 to length, so the entire label is the tap target.
                    setSpan(
                        spanFactory.createLinkClickSpan(data.url),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            // Without LinkMovementMethod, the TextView does not pass taps on to clickable spans in
            // its text.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
