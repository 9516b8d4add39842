/*
 * Where a spend card is shown, passed to the spend-card analytics events.
 */
package mobi.garlavel.shop.api.model.analytics

enum class ShopPlacement(val value: String) {
    WALLET("wallet"),
    FE_TOP_SPEND_CARDS("fe_top_spend_cards")
}
