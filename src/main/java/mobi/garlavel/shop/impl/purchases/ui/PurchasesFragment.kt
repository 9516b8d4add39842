/*
 * Hosts the purchases screen. On creation it fills its injected fields from the shop component
 * kept under a fixed name. Once the view exists, it wraps the view in a view delegate that can
 * navigate through the router. It then hands that delegate to the controller and applies
 * fullscreen handling to the root and toolbar.
 */
package mobi.garlavel.shop.impl.purchases.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.fragment.NavigatableFragment
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import javax.inject.Inject
import mobi.garlavel.common.fragment.FragmentFullscreenDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.di.UiShopComponentHolder
import mobi.garlavel.shop.impl.purchases.ui.controller.PurchasesController
import mobi.garlavel.shop.impl.purchases.ui.view.PurchasesViewDelegate
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

class PurchasesFragment : Fragment(R.layout.shop_purchases_fragment), NavigatableFragment {

    @Inject
    lateinit var cicerone: Cicerone<Router>

    @Inject
    lateinit var purchasesController: PurchasesController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are set before anything
        // the superclass triggers and before onViewCreated reads them; reading them earlier would
        // throw.
        UiShopComponentHolder.get(this, "purchases_keeper_name").inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val purchasesViewState = PurchasesViewDelegate(
            root = view,
            router = cicerone.router
        )

        // The view's lifecycle, not the fragment's, is passed on, so the controller's binding ends
        // when the view is destroyed even if the fragment itself lives on.
        purchasesController.onViewCreated(purchasesViewState, viewLifecycleOwner.lifecycle.asEssentyLifecycle())

        FragmentFullscreenDelegate().makeFullScreenIfNeeded(this, view, view.findViewById<View>(R.id.toolbar))
    }

    companion object {
        fun newInstance() = PurchasesFragment()
    }
}
