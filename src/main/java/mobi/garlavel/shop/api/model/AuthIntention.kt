/*
 * Constants naming where an authentication request comes from, such as REWARDED or PURCHASES.
 */
package mobi.garlavel.shop.api.model

enum class AuthIntention {
    REGISTER_BUTTON, REWARDED, MAKE_VIDEO, INVITE_FRIEND, PRODUCT_CARD, PURCHASES, COINS, AUTH
}
