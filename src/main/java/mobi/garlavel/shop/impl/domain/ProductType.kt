/*
 * Kind of shop item. It is Parcelable so it can travel inside parcels of Product and
 * ProductOperation.
 */
package mobi.garlavel.shop.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProductType: Parcelable {
    PROMOCODE,
    PRODUCT;
}
