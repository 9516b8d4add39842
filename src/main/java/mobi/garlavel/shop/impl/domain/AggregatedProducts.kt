/*
 * Holds a product list with its loading flag and error as one Parcelable state value.
 */
package mobi.garlavel.shop.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AggregatedProducts(
        val products: List<Product> = emptyList(),
        val isLoading: Boolean = false,
        val error: Throwable? = null
) : Parcelable
