/*
 * Shop item built by the mapper; its learnMoreUrl holds only URLs that passed the WEB_URL check.
 * It is Parcelable so it can be passed between Android components.
 */
package mobi.garlavel.shop.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Product(
    val id: String,
    val name: String,
    val price: Int,
    val pictureUrl: String,
    val bgColor: String,
    val learnMoreUrl: String?,
    val description: String,
    val type: ProductType,
    val count: Int
) : Parcelable
