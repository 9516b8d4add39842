/*
 * Activity-level shop needs: banner visibility control and navigation out of the shop.
 */
package mobi.garlavel.shop.api.di

interface ActivityShopDependencies {
    val shopBannerVisibilityProvider: ShopBannerVisibilityProvider

    val shopExternalNavigator: ShopExternalNavigator
}
