/*
 * Builds a list adapter delegate for purchase rows. It matches only PurchaseItem entries, inflates
 * shop_purchase_item and looks up the title, coins, code button and container views once when the
 * view is set up. Each bind fills the texts from the item and makes the code button report the
 * item's id to the caller. After the first layout, the button's maximum width is limited to the
 * container width minus a margin on each side.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.PurchaseItem

fun PurchaseDelegate(
    onButtonClicked: (String) -> Unit
): AdapterDelegate<PurchaseItem> = DslListAdapterDelegate(
    R.layout.shop_purchase_item,
    { item: ListItem, _: Int -> item is PurchaseItem },
    {
        val titleView = findViewById<TextView>(R.id.purchaseTitle)
        val coinsView = findViewById<TextView>(R.id.purchaseCoins)
        val codeButton = findViewById<MaterialButton>(R.id.copyCodeButton)
        val container = findViewById<View>(R.id.purchaseContainer)
        // The container width is known only after layout
        container.post {
            container.apply {
                codeButton.maxWidth = calculateMaxWidth(context, width)
            }
        }

        bind {
            titleView.text = item.name
            coinsView.text = item.price
            codeButton.text = item.code
            codeButton.setOnClickListener {
                onButtonClicked(item.id)
            }
        }
    },
    { parent: ViewGroup, layoutId: Int ->
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
)

/**
 * Subtracts the margin dimension twice, once for each side. Example: a 1080 px container with a 16
 * px margin gives 1080 - 32 = 1048 px.
 */
private fun calculateMaxWidth(
    context: Context,
    containerWidth: Int
) = containerWidth - context.resources.getDimensionPixelSize(R.dimen.shop_purchase_button_margin) * 2
