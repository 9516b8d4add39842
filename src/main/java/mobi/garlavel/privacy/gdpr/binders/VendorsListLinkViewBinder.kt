/*
 * Binds the fixed vendors-link row. The data argument is ignored, and the header text is always
 * the same string resource with one span from PrivacySpanFactory covering all of it.
 */
package mobi.garlavel.privacy.gdpr.binders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.FrameLayout
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.common.PrivacySpanFactory
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory
import mobi.garlavel.privacy.gdpr.utils.PrivacyResourceHelper

class VendorsListLinkViewBinder @Inject constructor(
    private val spanFactory: PrivacySpanFactory,
    private val privacyResourceHelper: PrivacyResourceHelper
) : ViewBinder<IabGdprAdapterFactory.VendorsListLinkItemViewHolder, Any> {

    override fun attach(holder: IabGdprAdapterFactory.VendorsListLinkItemViewHolder) {
        super.attach(holder)
    }

    override fun bindData(viewHolder: IabGdprAdapterFactory.VendorsListLinkItemViewHolder, data: Any) {
        with(viewHolder.tvHeaderText) {
            val ssb = SpannableStringBuilder(context.getString(R.string.privacy_gdpr_vendors_link_text))
            ssb.setSpan(spanFactory.createVendorsLinkClickSpan(), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = ssb
            (layoutParams as FrameLayout.LayoutParams).topMargin = privacyResourceHelper.getMargin26Px()
            // LinkMovementMethod forwards taps on the text to clickable spans; without it the span
            // would render but not react.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }


    override fun detach(holder: IabGdprAdapterFactory.VendorsListLinkItemViewHolder) =
        super.detach(holder)

    override fun unbindData(holder: IabGdprAdapterFactory.VendorsListLinkItemViewHolder) {
        super.unbindData(holder)
    }

}
