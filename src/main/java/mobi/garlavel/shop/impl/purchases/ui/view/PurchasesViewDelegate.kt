/*
 * Connects the purchases screen's view to an MVI store. Render pushes the model's list into a
 * delegation adapter, and toolbar, reload and copy taps become router navigation or UiEvents. Lazy
 * properties build the RecyclerView with a bottom-margin decoration and the adapter, which is
 * attached on the first render. Scroll and child-attach listeners, added in init, report the ids
 * of on-screen purchases until a RemoveListeners command detaches them. Other commands show a
 * snackbar or copy a code with a toast.
 */
package mobi.garlavel.shop.impl.purchases.ui.view

import android.graphics.Rect
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.note.controller.NoteController
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.google.android.material.appbar.MaterialToolbar
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder
import mobi.garlavel.common.ui.delegates.LoaderDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.delegate.DateDelegate
import mobi.garlavel.shop.impl.adapter.delegate.EmptyItemDelegate
import mobi.garlavel.shop.impl.adapter.delegate.PurchaseDelegate
import mobi.garlavel.shop.impl.adapter.delegate.ShopNoConnectionDelegate
import mobi.garlavel.shop.impl.adapter.model.PurchaseItem
import mobi.garlavel.shop.impl.purchases.ui.view.PurchasesView.Command
import mobi.garlavel.shop.impl.purchases.ui.view.PurchasesView.UiEvent
import mobi.garlavel.shop.impl.util.getVisibleItemsRange
import mobi.garlavel.util.copyTextAndShowToastIfNeeded
import mobi.garlavel.util.kotlin.fastLazy
import ru.terrakok.cicerone.Router

class PurchasesViewDelegate(
    val root: View,
    val router: Router
) : BaseMviView<PurchasesView.Model, PurchasesView.UiEvent>(), PurchasesView {

    /**
     * Built on first access, which init triggers through attachScrollListeners, so the decoration
     * is added once, before any render.
     */
    internal val recyclerView: RecyclerView by fastLazy {
        root.findViewById<RecyclerView>(R.id.purchases).apply {
            addItemDecoration(createItemDecoration())
        }
    }

    /**
     * Maps list items to row delegates for loader, no-connection, empty, date and purchase rows.
     * The no-connection and purchase rows turn clicks into UiEvents, and item changes are diffed
     * asynchronously with PurchasesDiffCallback.
     */
    private val adapter: AsyncListDifferDelegationAdapter<ListItem> by fastLazy {
        AsyncListDifferDelegationAdapter(
            setOf(
                LoaderDelegate(),
                ShopNoConnectionDelegate {
                    val event = UiEvent.ReloadPageClicked
                    dispatch(event)
                },
                EmptyItemDelegate(),
                DateDelegate(),
                PurchaseDelegate {
                    val event = UiEvent.CopyCodeClicked(it)
                    dispatch(event)
                },
            ),
            PurchasesDiffCallback()
        )
    }

    /**
     * One shared instance serves both listener roles, so the remove calls in detachScrollListeners
     * match the objects that were added.
     */
    private val recyclerViewListener: RecyclerViewListener by fastLazy {
        RecyclerViewListener(this)
    }

    init {
        root.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(::onNavigationClick)
        attachScrollListeners()
    }

    /**
     * Takes a View only to fit the click listener signature; back navigation goes through the
     * Cicerone router.
     */
    private fun onNavigationClick(view: View) {
        router.exit()
    }

    override fun handleCommand(command: Command) {
        when (command) {
            is Command.ShowSnackBar -> showSnackBar(command.stringRes)
            is Command.CopyCode -> copyCode(command.code)
            is Command.RemoveListeners -> detachScrollListeners()
        }
    }

    override fun render(model: PurchasesView.Model) {
        renderItems(model.items)
    }

    /**
     * Collects ids of purchase rows whose holders are bound within the visible range, dropping
     * positions with no holder and non-purchase rows. For example, visible rows [date, purchase 7,
     * purchase 9] give ids [7, 9]. The event is dispatched even when that list is empty.
     */
    internal fun sendVisiblePurchases() {
        val purchasesUiEvent = recyclerView.getVisibleItemsRange()
            .mapNotNull { recyclerView.findViewHolderForLayoutPosition(it) }
            .filterIsInstance<AdapterDelegateViewHolder<*>>()
            .filter { it.item is PurchaseItem }
            .let { viewHolders ->
                UiEvent.WithoutThrottle.PurchasesVisibilityUpdated(viewHolders.map { (it.item as PurchaseItem).id })
            }

        dispatch(purchasesUiEvent)
    }

    private fun attachScrollListeners() {
        with(recyclerView) {
            addOnChildAttachStateChangeListener(recyclerViewListener)
            addOnScrollListener(recyclerViewListener)
        }
    }

    private fun detachScrollListeners() {
        with(recyclerView) {
            removeOnScrollListener(recyclerViewListener)
            removeOnChildAttachStateChangeListener(recyclerViewListener)
        }
    }

    private fun copyCode(code: String) {
        // Whether the toast lambda runs is decided inside copyTextAndShowToastIfNeeded.
        root.context.copyTextAndShowToastIfNeeded(text = code) {
            showToast(R.string.shop_code_copied)
        }
    }

    private fun renderItems(items: List<ListItem>) {
        adapter.setItems(items)
        // Items are set before the adapter is attached, so the first layout already has data;
        // later renders only update the adapter's list.
        if (recyclerView.adapter == null) recyclerView.adapter = adapter
    }

    // Adds a bottom margin below the last item of the list
    private fun createItemDecoration() = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Before the first render the adapter is null and no offset is applied.
            parent.adapter?.let { adapter ->
                val itemCount = adapter.itemCount
                val component = parent.getChildAdapterPosition(view)
                // With 5 items, only the view at adapter position 4 gets the bottom margin.
                if (component == itemCount - 1) {
                    outRect.bottom = root.context.resources.getDimensionPixelSize(R.dimen.shop_item_margin)
                }
            }
        }
    }

    private fun showSnackBar(@StringRes stringRes: Int) {
        // The snackbar is anchored to the screen's root view.
        NoteController.snacks().showNotification(root, stringRes)
    }

    private fun showToast(@StringRes stringRes: Int) {
        NoteController.toasts().showNotification(root.context, stringRes)
    }
}
