/*
 * Builds the adapter delegate for product rows. It uses the shop_product_item layout, claims only
 * ProductItem entries, and has a setup block that looks up each child view once per holder and
 * passes bind a ProductBinding. onProductClick is handed through unchanged, so the caller decides
 * what to do with a clicked product's id.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.ProductItem

fun ProductDelegate(
    onProductClick: (String) -> Unit,
): AdapterDelegate<ProductItem> {
    return DslListAdapterDelegate(
        R.layout.shop_product_item,
        { item: ListItem, _: Int -> item is ProductItem },
        {
            // Inside this block, this is the holder, and the same holder is passed on as
            // ProductBinding's holder argument.
            with(this) {
                val imageBg: View = findViewById(R.id.productImageBg)
                val title: TextView = findViewById(R.id.productTitle)
                val count: TextView = findViewById(R.id.productCount)
                val coins: TextView = findViewById(R.id.productCoins)
                val buyButton: Button = findViewById(R.id.productBuyButton)
                val image: ImageView = findViewById(R.id.productImage)
                val root: View = findViewById(R.id.productItemRoot)

                // The argument order must match ProductBinding's constructor: imageBg, holder,
                // title, count, coins, image, buyButton, root, then the callback. Swapping two of
                // the three text views would still compile.
                bind(
                    ProductBinding(
                        imageBg,
                        this,
                        title,
                        count,
                        coins,
                        image,
                        buyButton,
                        root,
                        onProductClick)
                )
            }
        },
        { parent: ViewGroup, layout: Int ->
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    )
}
