/*
 * Fills the header title with the item's titleRes string, resolved through the holder's context.
 * Payloads are ignored, so every bind redraws the whole title.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.widget.TextView
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder
import mobi.garlavel.shop.impl.adapter.model.HeaderItem

internal class HeaderTitleBinding(
    private val view: TextView,
    private val holder: AdapterDelegateViewHolder<HeaderItem>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) = with(holder) {
        view.setText(context.getString(item.titleRes))
    }
}
