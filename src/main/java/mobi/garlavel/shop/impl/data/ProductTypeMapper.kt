package mobi.garlavel.shop.impl.data

import mobi.garlavel.shop.api.model.analytics.ShopProductType
import mobi.garlavel.shop.impl.domain.ProductType

fun getShopProductType(type: ProductType): ShopProductType {
    // Exhaustive when: a new ProductType will not compile until it is mapped here.
    return when (type) {
        ProductType.PROMOCODE -> ShopProductType.PROMO
        ProductType.PRODUCT -> ShopProductType.PRODUCT
    }
}
