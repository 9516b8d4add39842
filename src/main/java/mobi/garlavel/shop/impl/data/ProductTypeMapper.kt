/*
 * Maps the domain ProductType to the analytics ShopProductType, turning PROMOCODE into PROMO and
 * keeping PRODUCT as PRODUCT.
 */
package mobi.garlavel.shop.impl.data

import mobi.garlavel.shop.api.model.analytics.ShopProductType
import mobi.garlavel.shop.impl.domain.ProductType

fun ProductType.getShopProductType(): ShopProductType {
    return when (this) {
        ProductType.PROMOCODE -> ShopProductType.PROMO
        ProductType.PRODUCT -> ShopProductType.PRODUCT
    }
}
