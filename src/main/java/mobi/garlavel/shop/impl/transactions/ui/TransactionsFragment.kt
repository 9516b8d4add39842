/*
 * Hosts the transactions screen. It injects its dependencies first. Once the view exists, it wraps
 * that view in a delegate bound to the navigation router and hands the delegate, with the view
 * lifecycle, to the controller. Fullscreen handling for the toolbar is applied last.
 */
package mobi.garlavel.shop.impl.transactions.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.fragment.NavigatableFragment
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import javax.inject.Inject
import mobi.garlavel.common.fragment.FragmentFullscreenDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.di.UiShopComponentHolder
import mobi.garlavel.shop.impl.transactions.ui.controller.TransactionsController
import mobi.garlavel.shop.impl.transactions.ui.view.TransactionsViewDelegate
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

class TransactionsFragment : Fragment(R.layout.shop_transaction_fragment), NavigatableFragment {
    @Inject
    lateinit var cicerone: Cicerone<Router>

    @Inject
    lateinit var transactionsController: TransactionsController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any later
        // callback uses them; the "transactions_keeper" key picks which component instance is
        // used.
        UiShopComponentHolder.get(this, "transactions_keeper").inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val router = cicerone.router
        val viewDelegate = TransactionsViewDelegate(view, router)
        // The view lifecycle, not the fragment's, is passed so the controller can tie its binding
        // to this particular view and rebind a fresh delegate after the view is recreated.
        transactionsController.onViewCreated(viewDelegate, viewLifecycleOwner.lifecycle.asEssentyLifecycle())
        FragmentFullscreenDelegate().makeFullScreenIfNeeded(
            this,
            view,
            view.findViewById(R.id.toolbar)
        )
    }

    companion object {
        fun newInstance(): TransactionsFragment {
            return TransactionsFragment()
        }
    }
}
