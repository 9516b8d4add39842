/*
 * Pushes the purchases or transactions screen onto a Cicerone router by wrapping each fragment in
 * an anonymous screen.
 */
package mobi.garlavel.shop.impl.util

import androidx.fragment.app.Fragment
import mobi.garlavel.shop.impl.purchases.ui.PurchasesFragment
import mobi.garlavel.shop.impl.transactions.ui.TransactionsFragment
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen

fun Router.navigateToPurchases() {
    navigateTo(
        object : SupportAppScreen() {
            // A new fragment instance is built each time the router asks for one.
            override fun getFragment(): Fragment =
                PurchasesFragment.newInstance()

            // The key comes from the class name, so every navigation to this screen uses the same
            // key.
            override fun getScreenKey(): String =
                PurchasesFragment::class.java.simpleName

        }
    )
}

fun Router.navigateToTransactions() {
    navigateTo(
        object : SupportAppScreen() {
            override fun getFragment(): Fragment =
                TransactionsFragment.newInstance()

            override fun getScreenKey(): String =
                TransactionsFragment::class.java.simpleName
        }
    )
}
