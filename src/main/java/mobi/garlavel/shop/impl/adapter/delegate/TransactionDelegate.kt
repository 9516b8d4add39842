/*
 * Builds the list adapter delegate that draws TransactionItem rows: the predicate accepts only
 * TransactionItem, the setup block finds the four views once, and bind fills them from each item.
 * Note text comes from a private extension that chooses a resource lookup by Note subtype.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.Note
import mobi.garlavel.shop.impl.adapter.model.TransactionItem

internal fun TransactionDelegate(): AdapterDelegate<TransactionItem> = DslListAdapterDelegate(
    R.layout.shop_transaction_item,
    { item: ListItem, _: Int -> item is TransactionItem },
    {
        // These lookups run in the setup block rather than in bind, so each bind reuses the same
        // view references.
        val icon = findViewById<ImageView>(R.id.transactionIcon)
        val title = findViewById<TextView>(R.id.transactionTitle)
        val note = findViewById<TextView>(R.id.transactionNote)
        val cost = findViewById<TextView>(R.id.transactionCost)

        bind {
            icon.setImageDrawable(AppCompatResources.getDrawable(context, item.icon))
            title.text = context.getString(item.titleRes)
            note.text = item.note.resolveNote(context)
            // The cost string is shown unchanged, and its leading "-" picks the colour below; both
            // branches set a colour so bind never leaves an earlier colour in place.
            cost.text = item.cost
            // Negative amounts are shown in red
            if (item.cost.startsWith("-")) cost.setTextColor(context.getColor(R.color.core_red))
            else cost.setTextColor(context.getColor(R.color.black))
        }
    },
    { parent: ViewGroup, layoutRes: Int ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }
)

private fun Note.resolveNote(context: Context): String = when (this) {
    is Note.StringNote -> context.getString(noteRes)
    is Note.FormattedStringNote -> context.getString(noteRes, noteValue)
    is Note.PluralNote -> context.resources.getQuantityString(noteRes, noteValue, noteValue.toString())
    is Note.OnlyValueNote -> noteValue
}
