/*
 * Fills one purchase row with a title chosen by sku, a status label and colour chosen by isActive,
 * and an optional text line. Views are looked up lazily from the row on first access through
 * bindView. Every bind sets all three parts, so a recycled row keeps nothing from its previous
 * item.
 */
package mobi.garlavel.inapp.billing_screen

import android.view.View
import android.widget.TextView
import co.`milavia`.bricks.Assert
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder

class BillingItemViewHolder(private val rowView: View) :
    RecyclerViewBaseHolder<BillingAdapterItem>(rowView) {
    private val textViewLazy = bindView<TextView>(R.id.purchaseText)
    private val titleViewLazy = bindView<TextView>(R.id.purchaseTitle)
    private val statusViewLazy = bindView<TextView>(R.id.purchaseStatus)

    private val statusView: TextView
        get() = statusViewLazy.value

    private val textView: TextView
        get() = textViewLazy.value

    private val titleView: TextView
        get() = titleViewLazy.value

    private fun bindStatus(purchase: BillingAdapterItem) {
        // Active items show the active label in blue; others, such as unvalidated local purchases,
        // show the processing label in white_75.
        if (purchase.isActive) {
            statusView.text = rowView.context.getString(R.string.my_purchases_cell_active)
            statusView.setTextColor(rowView.context.resources.getColor(R.color.blue))
        } else {
            statusView.text = rowView.context.getString(R.string.my_purchases_cell_processing)
            statusView.setTextColor(rowView.context.resources.getColor(R.color.white_75))
        }
    }

    private fun bindText(inAppPurchase: BillingAdapterItem) {
        // VISIBLE is set explicitly because a recycled row may have been hidden by an earlier
        // bind.
        if (inAppPurchase.text.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = inAppPurchase.text
        }
    }

    private fun bindTitle(purchase: BillingAdapterItem) {
        // The three nick colour skus share one title. Any other sku calls Assert.fail and, if
        // execution continues, gets an empty title.
        titleView.text = when (purchase.sku) {
            "color_nick_subscription_month" ->
                rowView.context.getString(R.string.profile_username_color_title)
            "color_nick_subscription_week" ->
                rowView.context.getString(R.string.profile_username_color_title)
            "nick_color" ->
                rowView.context.getString(R.string.profile_username_color_title)
            "promote_account" ->
                rowView.context.getString(R.string.promote_account_list_item_title)
            "content_boost" ->
                rowView.context.getString(R.string.my_purchases_type_boost_content)
            else -> {
                Assert.fail("Wrong sku")
                ""
            }
        }
    }

    override fun bind(inAppPurchase: BillingAdapterItem, position: Int) {
        bindTitle(inAppPurchase)
        bindStatus(inAppPurchase)
        bindText(inAppPurchase)
    }

}
