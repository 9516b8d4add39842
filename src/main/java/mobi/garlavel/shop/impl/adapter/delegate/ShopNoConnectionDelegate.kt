/*
 * Builds a list adapter delegate for the no-connection row. It matches only ShopNoConnectionItem
 * entries and inflates item_no_connection. On each bind it sets the container height from the item
 * and passes the whole item to the caller when the retry image is tapped.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.ShopNoConnectionItem

fun ShopNoConnectionDelegate(
    onTryAgainButtonClick: (ShopNoConnectionItem) -> Unit
): AdapterDelegate<ShopNoConnectionItem> = DslListAdapterDelegate(
    R.layout.item_no_connection,
    { item: ListItem, _: Int -> item is ShopNoConnectionItem },
    {
        val tryAgainButton = findViewById<ImageView>(R.id.tryAgainButton)
        val containerView = findViewById<View>(R.id.noConnectionContainer)
        bind {
            // The height is set again on every bind, so a reused view takes the current item's
            // containerHeight instead of keeping an earlier item's height.
            containerView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = item.containerHeight
            }
            tryAgainButton.setOnClickListener {
                onTryAgainButtonClick(item)
            }
        }
    },
    { parent: ViewGroup, layoutId: Int ->
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
)
