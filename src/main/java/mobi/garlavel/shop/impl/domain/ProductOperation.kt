/*
 * Record of a bought product with its code, and time in epoch milliseconds. Unlike Product it is a
 * plain class, so equality is by reference.
 */
package mobi.garlavel.shop.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductOperation(
    val id: String,
    val name: String,
    val price: Int,
    val time: Long,
    val code: String,
    val productType: ProductType
) : Parcelable
