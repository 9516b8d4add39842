/*
 * Adapts a fixed list of BillingAdapterItem into rows: each row is inflated from item_billing_row
 * and filled by position through BillingItemViewHolder.
 */
package mobi.garlavel.inapp.billing_screen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R

class BillingAdapter(val items: List<BillingAdapterItem>, val context: Context) : RecyclerView.Adapter<BillingItemViewHolder>() {
    override fun onBindViewHolder(viewHolder: BillingItemViewHolder, position: Int) {
        viewHolder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingItemViewHolder {
        // The row is inflated without attaching, since RecyclerView attaches it; the cast fails if
        // the layout's root is not a ViewGroup.
        return BillingItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_billing_row, parent, false) as ViewGroup)

    }

    override fun getItemCount(): Int {
        return items.size
    }

}
