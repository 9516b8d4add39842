/*
 * Builds the adapter delegate for AuthItem rows. It matches only AuthItem entries and inflates
 * shop_auth_item without attaching it to the parent. On setup it wires the registration button
 * and, when the view is attached to the window, asks for a tip anchored at flShopAuth.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.AuthItem

fun AuthItemDelegate(
    onClick: () -> Unit,
    showTip: (Int) -> Unit
) : AdapterDelegate<AuthItem> = DslListAdapterDelegate<AuthItem>(
    R.layout.shop_auth_item,
    { item: ListItem, _: Int -> item is AuthItem },
    {
        bindAuthButton(this, onClick)

        onViewAttachedToWindow {
            showTip(R.id.flShopAuth)
        }
    },
    { parent: ViewGroup, layoutId: Int ->
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
)

private fun bindAuthButton(holder: AdapterDelegateViewHolder<AuthItem>, onClick: () -> Unit) {
    holder.bind {
        holder.findViewById<View>(R.id.shopAuthButton).let {
            // The cast throws if shopAuthButton in the layout is not a MaterialButton.
            val button = it as MaterialButton
            button.setOnClickListener(onButtonClick(onClick))

            // Shows the welcome bonus in the label when it is present, and falls back to the plain
            // registration text when welcomeBonus is null.
            button.text = holder.item.welcomeBonus?.let { welcomeBonus ->
                button.context.getString(R.string.shop_register_with_welcome_bonus, welcomeBonus)
            } ?: button.context.getString(R.string.shop_register)
        }
    }
}

/**
 * Wraps the callback so every click on the button invokes it.
 */
private fun onButtonClick(onClick: () -> Unit) = View.OnClickListener { onClick.invoke() }
