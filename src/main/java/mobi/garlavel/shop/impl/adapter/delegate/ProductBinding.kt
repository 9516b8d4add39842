/*
 * Binds one product row from the holder's current item: background tint, texts, image, and an
 * in-stock state that drives the buy button and row clicks. ProductDelegate looks up the views
 * once, and invoke rewrites all of them on every call, ignoring payloads.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.ProductItem

internal class ProductBinding(
    private val imageBg: View,
    private val holder: AdapterDelegateViewHolder<ProductItem>,
    private val title: TextView,
    private val count: TextView,
    private val coins: TextView,
    private val image: ImageView,
    private val buyButton: Button,
    private val root: View,
    private val onProductClick: (String) -> Unit
) : (List<*>) -> Unit {

    override fun invoke(payloads: List<*>) = with(holder) {
        imageBg.backgroundTintList = ColorStateList.valueOf(item.bgColor)
        title.text = item.name
        // For example, a count of 3 is passed as the string "3" into the shop_in_stock format.
        count.text = context.getString(R.string.shop_in_stock, item.count.toString())
        coins.text = item.price
        // Glide loads imageUrl into the image view and ties the request to itemView.
        Glide.with(itemView).load(item.imageUrl).into(image)
        // A count of 0 or below disables the button and the row and switches the label to
        // shop_check_tomorrow.
        val isInStock = item.count > 0
        buyButton.text =
            context.getString(if (isInStock) R.string.shop_buy else R.string.shop_check_tomorrow)
        buyButton.isEnabled = isInStock
        root.isEnabled = isInStock

        // Clicks only lead to a purchase while the product is in stock
        if (isInStock) {
            buyButton.setOnClickListener { view -> onBuyClick(onProductClick, this, view) }
            root.setOnClickListener { view -> onRootClick(onProductClick, this, view) }
        } else {
            // Clearing both listeners means a listener from an earlier in-stock bind of these same
            // views cannot still fire.
            root.setOnClickListener(null)
            buyButton.setOnClickListener(null)
        }
    }

    private fun onBuyClick(
        onProductClick: (String) -> Unit,
        holder: AdapterDelegateViewHolder<ProductItem>,
        view: View
    ) {
        // The id is read from holder.item when the click happens, so it belongs to whatever item
        // is bound at that moment.
        onProductClick(holder.item.id)
    }

    private fun onRootClick(
        onProductClick: (String) -> Unit,
        holder: AdapterDelegateViewHolder<ProductItem>,
        view: View
    ) {
        onProductClick(holder.item.id)
    }
}
