/*
 * Supplies activity-scoped shop API implementations. The navigator is built from a lazily resolved
 * studio interactor, the context and the gallery restart controller. The banner visibility adapter
 * sits over the banner controller.
 */
package mobi.garlavel.common.mobi.garlavel.di.module.shop

import android.content.Context
import android.view.View
import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.common.mobi.garlavel.gallery_new.RestartGalleryController
import mobi.garlavel.common.mobi.garlavel.shop.ShopExternalNavigatorImpl
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider
import mobi.garlavel.shop.api.di.ShopExternalNavigator
import mobi.garlavel.studio.OpenStudioInteractor

@Module
class ShopActivityModule {

    @ActivityScope
    @Provides
    fun provideShopExternalNavigator(
        studioInteractor: Lazy<OpenStudioInteractor>,
        context: Context,
        restartGalleryController: RestartGalleryController
    ): ShopExternalNavigator =
        ShopExternalNavigatorImpl(studioInteractor, context, restartGalleryController)

    @ActivityScope
    @Provides
    fun provideShopBannerVisibilityProvider(bannerAdController: BannerAdController): ShopBannerVisibilityProvider =
        object : ShopBannerVisibilityProvider {
            override fun setVisible(isVisible: Boolean) {
                // True becomes View.VISIBLE and false becomes View.GONE, so a hidden banner gives
                // up its layout space.
                bannerAdController.setAdVisible(if (isVisible) View.VISIBLE else View.GONE)
            }
        }

}
