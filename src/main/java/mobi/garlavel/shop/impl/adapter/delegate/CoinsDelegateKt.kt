/*
 * Builds the list-adapter delegate for the coins row: it claims only CoinsItem entries, inflates
 * shop_coins_item without attaching it to the parent, and on each bind writes the item's balance
 * and shows or hides the history text.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.CoinsItem

fun CoinsDelegate(onClick: () -> Unit): AdapterDelegate<CoinsItem> {
    val layoutId = R.layout.shop_coins_item

    return DslListAdapterDelegate(layoutId,
        { item: ListItem, _: Int -> item is CoinsItem },
        {
            val button = findViewById<Button>(R.id.coinsBtn)
            val view = findViewById<TextView>(R.id.transactionsBtn)

            // The listener is set outside bind and ignores the item, so every click on the
            // container calls the same callback with no information about which row was tapped.
            findViewById<View>(R.id.coinsContainer).setOnClickListener { onClick() }

            bind {
                button.text = item.balance
                // When false, isVisible sets the view to GONE, so it takes no layout space.
                view.isVisible = item.shouldShowHistory
            }
        },
        { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        })
}
