/*
 * Lets the shop show or hide a banner with one boolean call.
 */
package mobi.garlavel.shop.api.di

interface ShopBannerVisibilityProvider {
    fun setVisible(isVisible: Boolean)
}
