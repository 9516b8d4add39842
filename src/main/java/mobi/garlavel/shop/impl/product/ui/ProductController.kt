/*
 * Contract for wiring the product screen: it receives a product id with an optional known product,
 * and later a view with its lifecycle.
 */
package mobi.garlavel.shop.impl.product.ui

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.shop.impl.domain.Product

interface ProductController {
    fun onFragmentCreated(productId: String, product: Product?)

    fun onViewCreated(view: ProductView, lifecycle: Lifecycle)
}
