/*
 * Turns transactions store state into the list of items the transactions view shows. invoke shows
 * one placeholder for error, loading or no transactions; otherwise it walks the date-keyed map day
 * by day. Each day's purchases become one row each, while other transactions are grouped by action
 * type into a single summary row per type. A date header goes before each day's rows, and days
 * with nothing to show are dropped.
 */
package mobi.garlavel.shop.impl.transactions.transformers

import android.content.Context
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.ui.items.LoaderItem
import mobi.garlavel.shop.impl.adapter.model.EmptyItem
import mobi.garlavel.shop.impl.adapter.model.ShopNoConnectionItem
import mobi.garlavel.shop.impl.adapter.model.TransactionItem
import mobi.garlavel.shop.impl.domain.WalletActionType
import mobi.garlavel.shop.impl.domain.WalletTransaction
import mobi.garlavel.shop.impl.transactions.domain.TransactionsStore
import mobi.garlavel.shop.impl.transactions.ui.view.TransactionsView
import mobi.garlavel.shop.impl.util.toItem
import mobi.garlavel.util.IndianCurrencyFormatter
import java.util.Date
import javax.inject.Inject

class TransactionsStateToModelTransformer @Inject constructor(
    private val currencyFormatter: IndianCurrencyFormatter,
    private val context: Context
) : (TransactionsStore.State) -> TransactionsView.Model {

    override fun invoke(state: TransactionsStore.State): TransactionsView.Model {
        val items = buildList<ListItem> {
            // Branch order sets priority: with error set and isLoading true, only the error item
            // appears.
            when {
                state.error != null -> add(ShopNoConnectionItem.TRANSACTIONS_ERROR)
                state.isLoading -> add(LoaderItem(-1))
                state.transactions.isEmpty() -> add(EmptyItem.NO_TRANSACTIONS)
                else -> addAll(createAllItems(state.transactions))
            }
        }
        return TransactionsView.Model(items)
    }

    private fun createAllItems(transactionsMap: Map<Date, List<WalletTransaction>>): List<ListItem> {
        // mapNotNull drops the days that produced nothing, and flatten keeps the map's own day
        // order.
        return transactionsMap.mapNotNull(this::createDayItems).flatten()
    }

    private fun createDayItems(entry: Map.Entry<Date, List<WalletTransaction>>): List<ListItem>? {
        val purchases = mutableListOf<WalletTransaction>()
        val items = mutableListOf<WalletTransaction>()

        entry.value.forEach { item ->
            if (item.actionType == WalletActionType.PURCHASE) {
                purchases.add(item)
            } else {
                items.add(item)
            }
        }

        val purchaseItems = createPurchaseItems(purchases)
        val transactionItems = buildTransactionItems(entry.key, items)
        // A day whose transactions all fall into unhandled action types yields null, so no lone
        // date header is shown.
        if (purchaseItems.isEmpty() && transactionItems.isEmpty()) return null

        return buildList {
            add(entry.key.toItem(context))
            addAll(purchaseItems)
            addAll(transactionItems)
        }
    }

    private fun createPurchaseItems(transactions: List<WalletTransaction>): List<TransactionItem> {
        // The note fills the purchase name, empty when null.
        return transactions.map { transaction ->
            TransactionItem.Purchase(
                id = transaction.id,
                cost = currencyFormatter.formatWithSign(transaction.value),
                purchaseName = transaction.note.orEmpty()
            )
        }
    }

    private fun buildTransactionItems(day: Date, transactions: List<WalletTransaction>): List<TransactionItem> {
        // mutableMapOf keeps insertion order, so summary rows follow the order in which each type
        // first appears that day.
        val itemsMap = mutableMapOf<WalletActionType, MutableList<WalletTransaction>>()
        transactions.forEach { transaction ->
            itemsMap.getOrPut(transaction.actionType) { mutableListOf() }.add(transaction)
        }
        val items = mutableListOf<TransactionItem>()
        itemsMap.forEach {
            if (it.value.isEmpty()) return@forEach
            val item = when (it.key) {
                // The id joins type and day millis, giving one row per type per day; e.g. three
                // ads worth 10 each give adsCount 3 and a cost formatted from 30.
                WalletActionType.WATCH_AD -> TransactionItem.AdsWatched(
                    id = "${it.key}${day.time}",
                    adsCount = it.value.size,
                    cost = it.value.formatTotal()
                )
                WalletActionType.INVITE_FRIENDS -> TransactionItem.FriendsInvited(
                    id = "${it.key}${day.time}",
                    friendsCount = it.value.size,
                    cost = it.value.formatTotal()
                )
                // Only the first transaction of the group is used; its note is read as the view
                // count, and a null or non-numeric note gives 0.
                WalletActionType.VIDEO_VIEWS -> {
                    val value = it.value.formatFirstValue()
                    val note = it.value.first().note?.toLongOrNull() ?: 0L
                    TransactionItem.Views(
                        id = "${it.key}${day.time}",
                        viewsCount = currencyFormatter.format(note),
                        cost = value
                    )
                }
                // As with views and creation, only the first value counts; later transactions of
                // this type that day are not shown.
                WalletActionType.DAILY_USAGE -> {
                    TransactionItem.DailyActivity(
                        id = "${it.key}${day.time}",
                        cost = it.value.formatFirstValue()
                    )
                }
                WalletActionType.CREATION -> {
                    TransactionItem.WelcomeBonus(
                        id = "${it.key}${day.time}",
                        cost = it.value.formatFirstValue()
                    )
                }
                else -> {
                    // Other action types produce no row and are skipped by the let below.
                    null
                }
            }
            item?.let(items::add)
        }
        return items
    }

    /**
     * Sums every value in the group before formatting with a sign.
     */
    private fun List<WalletTransaction>.formatTotal(): String = currencyFormatter.formatWithSign(sumOf { it.value })

    /**
     * first() throws on an empty list; callers pass only groups that received at least one
     * transaction.
     */
    private fun List<WalletTransaction>.formatFirstValue(): String {
        return currencyFormatter.formatWithSign(first().value)
    }
}
