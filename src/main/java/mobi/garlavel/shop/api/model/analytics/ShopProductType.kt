/*
 * Kind of product in analytics events, carried as a lowercase value string.
 */
package mobi.garlavel.shop.api.model.analytics

enum class ShopProductType(val value: String) {
    PROMO("promo"),
    DISCOUNT("discount"),
    PRODUCT("product"),
    IN_APP("in_app"),
    LOTTERY("lottery")
}
