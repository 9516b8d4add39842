/*
 * Implements the transactions view on Android views. Each model's rows are pushed into a lazily
 * built delegation adapter that diffs them asynchronously. A tap on reload in the no-connection
 * row is dispatched as an event, and snackbar commands are shown through the note controller. The
 * toolbar's navigation button leaves the screen through the router.
 */
package mobi.garlavel.shop.impl.transactions.ui.view

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.note.controller.NoteController
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.google.android.material.appbar.MaterialToolbar
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.ui.delegates.LoaderDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.delegate.DateDelegate
import mobi.garlavel.shop.impl.adapter.delegate.EmptyItemDelegate
import mobi.garlavel.shop.impl.adapter.delegate.ShopNoConnectionDelegate
import mobi.garlavel.shop.impl.adapter.delegate.TransactionDelegate
import mobi.garlavel.shop.impl.transactions.ui.TransactionsDiffCallback
import mobi.garlavel.util.kotlin.fastLazy
import ru.terrakok.cicerone.Router

class TransactionsViewDelegate(
    val root: View,
    val router: Router
) : BaseMviView<TransactionsView.Model, TransactionsView.UiEvent>(), TransactionsView {
    /**
     * Built on first use. The delegates decide which layout each ListItem gets, and
     * TransactionsDiffCallback decides which rows are kept rather than replaced.
     */
    private val adapter by fastLazy {
        AsyncListDifferDelegationAdapter(
            setOf(
                LoaderDelegate(),
                ShopNoConnectionDelegate { dispatch(TransactionsView.UiEvent.ReloadPageClicked) },
                DateDelegate(),
                TransactionDelegate(),
                EmptyItemDelegate()
            ),
            TransactionsDiffCallback()
        )
    }

    private val recyclerView by fastLazy { root.findViewById<RecyclerView>(R.id.transactions) }

    /**
     * Wired at construction, so back navigation works even before the first model arrives.
     */
    init {
        root.findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                router.exit()
            }
    }

    override fun render(model: TransactionsView.Model) {
        renderItems(model.items)
    }

    override fun handleCommand(command: TransactionsView.Command) {
        when (command) {
            is TransactionsView.Command.ShowSnackBar -> {
                showSnackBar(command.stringRes)
            }
        }
    }

    private fun renderItems(items: List<ListItem>) {
        adapter.setItems(items)
        // The adapter is attached only on the first render, so later models just update its items
        // instead of resetting the RecyclerView.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
    }

    private fun showSnackBar(@StringRes stringRes: Int) {
        NoteController.snacks().showNotification(root, stringRes)
    }

}
