/*
 * Turns RecyclerView events into visibility reports by calling the delegate's sendVisiblePurchases
 * on every scroll and, once measured, after each child view is attached. The delegate registers
 * and removes this one object in both listener roles.
 */
package mobi.garlavel.shop.impl.purchases.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RecyclerViewListener(
    private val delegate: PurchasesViewDelegate
) : RecyclerView.OnScrollListener(),
    RecyclerView.OnChildAttachStateChangeListener {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        delegate.sendVisiblePurchases()
    }

    /**
     * Each attached child adds its own layout listener, which removes itself after the first
     * layout that gives the list a non-zero size. Holders and the visible range are only known
     * after layout.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        with(delegate.recyclerView) {
            // Reports visible purchases once the list has been measured
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // measuredWidth and measuredHeight belong to the RecyclerView, through the
                    // with scope, not to the attached child.
                    if (measuredWidth > 0
                        && measuredHeight > 0
                    ) {
                        removeOnLayoutChangeListener(this)
                        delegate.sendVisiblePurchases()
                    }
                }
            })
        }
    }

    /**
     * Detaching needs no action here; later scroll or layout reports give the updated visible set.
     */
    override fun onChildViewDetachedFromWindow(view: View) = Unit
}
