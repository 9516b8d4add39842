/*
 * Builds an adapter delegate that inflates the no-connection layout and passes taps on its retry
 * image to the callback the caller supplies.
 */
package mobi.garlavel.common.ui.delegates

import android.widget.ImageView
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.adapterDelegate
import mobi.garlavel.common.ui.R
import mobi.garlavel.common.ui.items.NoConnectionItem

fun NoConnectionDelegate(onTryAgainButtonClick: () -> Unit): AdapterDelegate<NoConnectionItem> =
    adapterDelegate<NoConnectionItem, ListItem>(R.layout.item_no_connection) {
        // The listener is attached outside any bind block and invokes the callback without reading
        // item data.
        findViewById<ImageView>(R.id.tryAgainButton).setOnClickListener { onTryAgainButtonClick() }
    }
