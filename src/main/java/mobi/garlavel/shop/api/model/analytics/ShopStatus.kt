/*
 * Card states sent to analytics as strings; some, like "sold out", contain spaces.
 */
package mobi.garlavel.shop.api.model.analytics

enum class ShopStatus(val value: String) {
    ACTIVE("active"),
    SOLD_OUT("sold out"),
    NOT_ENOUGH_COINS("not enough coins"),
    DONE("done")
}
