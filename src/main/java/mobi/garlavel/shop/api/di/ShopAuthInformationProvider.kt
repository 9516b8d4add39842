/*
 * Tells the shop whether the current user is authorized, as one flag.
 */
package mobi.garlavel.shop.api.di

interface ShopAuthInformationProvider {
    val isAuthorized: Boolean
}
