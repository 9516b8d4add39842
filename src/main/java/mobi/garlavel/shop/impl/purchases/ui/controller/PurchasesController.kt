/*
 * Contract through which the fragment hands its view and that view's lifecycle to the screen's
 * driver.
 */
package mobi.garlavel.shop.impl.purchases.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.shop.impl.purchases.ui.view.PurchasesView

interface PurchasesController {

    fun onViewCreated(view: PurchasesView, lifecycle: Lifecycle)
}
