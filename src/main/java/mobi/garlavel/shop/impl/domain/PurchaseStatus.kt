/*
 * Outcome state of a purchase. The mapper yields only DEFAULT, SUCCESS and the two OUT_OF values.
 */
package mobi.garlavel.shop.impl.domain

enum class PurchaseStatus {
    LOADING,
    SUCCESS,
    OUT_OF_STOCK,
    OUT_OF_BALANCE,
    DEFAULT
}
