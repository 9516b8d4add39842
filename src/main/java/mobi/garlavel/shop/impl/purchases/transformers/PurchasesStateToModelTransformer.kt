/*
 * Turns the purchases store state into the flat list of items the purchases list shows. When there
 * are purchases, each date entry of the purchases map becomes a date header followed by one row
 * per operation on that date, in the map's iteration order. When there are none, the state yields
 * a single placeholder item instead: an error item, a loader or an empty item. The result is
 * wrapped in the view Model.
 */
package mobi.garlavel.shop.impl.purchases.transformers

import android.content.Context
import java.util.Date
import javax.inject.Inject
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.ui.items.LoaderItem
import mobi.garlavel.shop.impl.adapter.model.DateItem
import mobi.garlavel.shop.impl.adapter.model.EmptyItem
import mobi.garlavel.shop.impl.adapter.model.PurchaseItem
import mobi.garlavel.shop.impl.adapter.model.ShopNoConnectionItem
import mobi.garlavel.shop.impl.domain.ProductOperation
import mobi.garlavel.shop.impl.purchases.domain.PurchasesStore
import mobi.garlavel.shop.impl.purchases.ui.view.PurchasesView
import mobi.garlavel.shop.impl.util.toItem
import mobi.garlavel.util.IndianCurrencyFormatter

class PurchasesStateToModelTransformer @Inject constructor(
    private val indianCurrencyFormatter: IndianCurrencyFormatter,
    private val context: Context
) : (PurchasesStore.State) -> PurchasesView.Model {

    /**
     * The price goes through the currency formatter, so the row gets display text; id, name and
     * code are copied unchanged.
     */
    private fun toPurchaseItem(productOperation: ProductOperation) =
        PurchaseItem(
            id = productOperation.id,
            name = productOperation.name,
            price = indianCurrencyFormatter.format(productOperation.price),
            code = productOperation.code
        )

    /**
     * An entry holding two operations yields three items: its DateItem first, then the two
     * PurchaseItems in list order.
     */
    private fun Map.Entry<Date, List<ProductOperation>>.toListItems(): List<ListItem> {
        val header: DateItem = this.key.toItem(context)

        val purchaseItems = value.map(::toPurchaseItem)

        return mutableListOf<ListItem>(header)
            .also { it.addAll(purchaseItems) }
    }

    override fun invoke(state: PurchasesStore.State): PurchasesView.Model =
        when {
            // The branch order sets priority: loaded purchases are shown even while an error or
            // loading flag is set, and an error outranks loading, so a failed load with no data
            // shows the no-connection item rather than the loader.
            state.purchases.isNotEmpty() -> state.purchases.map { it.toListItems() }.flatten()
            state.error != null -> listOf(ShopNoConnectionItem.PURCHASES_ERROR)
            state.isLoading -> listOf(LoaderItem(-1))
            else -> listOf(EmptyItem.NO_PURCHASES)
        }.let { PurchasesView.Model(it) }
}
