package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.shop.api.ShopApi

class ShopElementViewControllerVariantC @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    innerEventsTracker: InnerEventsTracker,
    bannerAdController: BannerAdController,
    rootNavigationController: RootNavigationController,
    shopApi: ShopApi

) : ShopElementViewController(
    galleryViewItemEventListener,
    galleryFragment,
    activity,
    innerEventsTracker,
    bannerAdController,
    rootNavigationController,
    shopApi
) {
    /**
     * Shares element_promo_shop_variative with variant D; only the title and image differ.
     */
    override fun getLayoutId(): Int = R.layout.element_promo_shop_variative

    override val string: CharSequence
        get() {
            // Plain string with no HTML parsing, so any markup in the resource stays as text.
            return context.getString(R.string.promo_shop_title_variant_c)
        }

    /**
     * Drawable id loaded into imageViewPromoShop by the base attach.
     */
    override val imageRes: Int
        get() = R.drawable.shop_amazon_card
}
