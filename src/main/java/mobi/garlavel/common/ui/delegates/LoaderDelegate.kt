/*
 * Builds a list adapter delegate that inflates the loader layout for loader items and, on each
 * bind, sets the container's height from the item's containerHeight.
 */
package mobi.garlavel.common.ui.delegates

import android.view.View
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.adapterDelegate
import mobi.garlavel.common.ui.R
import mobi.garlavel.common.ui.items.LoaderItem

fun LoaderDelegate(): AdapterDelegate<LoaderItem> =
    adapterDelegate<LoaderItem, ListItem>(R.layout.item_loader) {
        val containerView = findViewById<View>(R.id.loaderContainer)
        bind {
            val layoutParams = containerView.layoutParams
            layoutParams.height = item.containerHeight
            // Assigning the params back is what makes the view request a new layout, so changing
            // the height field alone would not resize the view.
            containerView.layoutParams = layoutParams
        }
    }
