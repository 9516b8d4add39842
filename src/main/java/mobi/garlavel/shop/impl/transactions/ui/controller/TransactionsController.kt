/*
 * Contract for attaching the screen's MVI view to its logic for the span of a given lifecycle.
 */
package mobi.garlavel.shop.impl.transactions.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.shop.impl.transactions.ui.view.TransactionsView

interface TransactionsController {
    fun onViewCreated(view: TransactionsView, lifecycle: Lifecycle)
}
