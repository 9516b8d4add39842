/*
 * Shows the product card as a dialog. On creation it injects its dependencies from a shop
 * component looked up by a fixed key, reads the product id and an optional cached product from the
 * arguments, and passes them to the controller. Once the view exists it wraps the router in a view
 * delegate and binds that delegate to the controller for the lifetime of the view.
 */
package mobi.garlavel.shop.impl.product

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.fragment.NavigatableFragment
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import javax.inject.Inject
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.di.UiShopComponentHolder
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.product.ui.ProductController
import mobi.garlavel.shop.impl.product.ui.ProductViewDelegate
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

class ProductFragment : AppCompatDialogFragment(R.layout.shop_product_fragment), NavigatableFragment {

    @Inject
    lateinit var cicerone: Cicerone<Router>

    @Inject
    lateinit var productController: ProductController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before any later
        // callback reads them.
        UiShopComponentHolder.get(this, "PRODUCT_KEEPER_NAME").inject(this)
        super.onCreate(savedInstanceState)
        val productId = arguments?.getString(PRODUCT_ID_KEY)
        // Without an id the screen cannot work: a soft assertion is reported, the dialog is
        // dismissed and the controller never gets onFragmentCreated.
        if (productId == null) {
            SoftAssert.fail("product id is null")
            dismissAllowingStateLoss()
            return
        }

        // The cached product may be absent; the controller still gets the id.
        val product: Product? = arguments?.getParcelable(PRODUCT_KEY)
        productController.onFragmentCreated(productId, product)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Swaps the default dialog window background for a transparent one, so only the
            // layout's own drawing is visible.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val router = cicerone.router
        val viewDelegate = ProductViewDelegate(this, router)
        // The view lifecycle, not the fragment's, bounds this binding, so it ends when the view is
        // destroyed.
        productController.onViewCreated(viewDelegate, viewLifecycleOwner.lifecycle.asEssentyLifecycle())
    }

    companion object {
        val TAG = ProductFragment::class.java.simpleName
        const val PRODUCT_KEY = "PRODUCT_KEY"
        const val PRODUCT_ID_KEY = "PRODUCT_ID_KEY"
        fun newInstance() = ProductFragment()
    }
}
