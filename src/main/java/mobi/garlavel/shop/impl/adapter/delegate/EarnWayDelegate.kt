/*
 * Builds the list delegate that draws EarnWayItem rows, plus a helper that turns a TextItem into a
 * string. The delegate matches items by type and inflates shop_earn_way_item. It finds its views
 * once, then on each bind fills the title, multiplier and optional subtitle. Finally it decides
 * whether the action button shows and whether tapping the whole row calls onActionClick. A row
 * reacts to taps only when it has a button label and is not loading.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.common.ui.utils.setProgressOrDefaultState
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.EarnWayItem
import mobi.garlavel.shop.impl.adapter.model.TextItem

fun EarnWayDelegate(onActionClick: (EarnWayItem) -> Unit): AdapterDelegate<EarnWayItem> {
    return DslListAdapterDelegate(
        R.layout.shop_earn_way_item,
        { item: ListItem, _: Int -> item is EarnWayItem },
        {
            // These lookups run once per holder; the bind block below reuses the captured views
            // for every item it shows.
            val offersTitle = findViewById<TextView>(R.id.earnWayTitle)
            val multiplier = findViewById<TextView>(R.id.earnWayCoins)
            val offerSubtitle = findViewById<TextView>(R.id.earnWaySubtitle)
            val action = findViewById<MaterialButton>(R.id.earnWayAction)
            val root = findViewById<View>(R.id.earnWayItemRoot)
            bind {
                offersTitle.text = item.primaryTextItem.getFormattedString(context)
                multiplier.text = item.multiplier
                bindItemRoot(root)
                // With no secondary text the subtitle is hidden and its text becomes null.
                offerSubtitle.isVisible = item.secondaryTextItem != null
                offerSubtitle.text = item.secondaryTextItem?.getFormattedString(context)
                // The label and progress state are only touched when a button label exists;
                // without one the row's click listener is cleared.
                action.isVisible = item.buttonTextRes != null
                // The listener is set or cleared on every bind, so a row never keeps a listener
                // from an item it showed earlier.
                if (item.buttonTextRes == null) itemView.setOnClickListener(null)
                item.buttonTextRes?.let {
                    action.text = context.getText(it)
                    if (item.isLoading) {
                        // While loading, taps on the row do nothing, and the button shows its
                        // progress state below.
                        itemView.setOnClickListener(null)
                    } else {
                        itemView.setOnClickListener { onActionClick(item) }
                    }
                    action.setProgressOrDefaultState(item.isLoading)
                }
            }
        },
        { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )
}

fun TextItem.getFormattedString(context: Context): String {
    // Null extras are dropped before formatting: for example [null, "2"] gives
    // getString(resourceId, "2"), while an all-null or empty list uses the unformatted resource.
    val multipliers = extraMultipliers.filterNotNull().toTypedArray()
    return if (multipliers.isEmpty()) context.getString(resourceId)
    else context.getString(resourceId, *multipliers)
}

internal fun AdapterDelegateViewHolder<EarnWayItem>.bindItemRoot(root: View) {}
