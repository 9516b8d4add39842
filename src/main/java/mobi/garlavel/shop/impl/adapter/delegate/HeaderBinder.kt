/*
 * Sets up a header row's holder by looking up the shopHeader text view once and passing bind a
 * HeaderTitleBinding, which fills that view from the holder's current item.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.widget.TextView
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.HeaderItem

internal object HeaderBinder : (AdapterDelegateViewHolder<HeaderItem>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<HeaderItem>) {
        with(holder) {
            val title: TextView = findViewById(R.id.shopHeader)

            bind(HeaderTitleBinding(title, holder))
        }
    }
}
