/*
 * Promo-shop item whose title comes from an HTML string resource. The string is parsed with
 * CustomTagHandler, so its colored and yellow tags become background and foreground-colour spans.
 * The item uses the element_promo_shop layout and the store_promo image. Click, layout and
 * tracking behaviour come from ShopElementViewController.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.shop.api.ShopApi

class ShopElementViewControllerVariantB @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    innerEventsTracker: InnerEventsTracker,
    bannerAdController: BannerAdController,
    rootNavigationController: RootNavigationController,
    shopApi: ShopApi,
    private val customTagHandler: CustomTagHandler
) : ShopElementViewController(
    galleryViewItemEventListener,
    galleryFragment,
    activity,
    innerEventsTracker,
    bannerAdController,
    rootNavigationController,
    shopApi
) {
    override fun getLayoutId(): Int = R.layout.element_promo_shop

    /**
     * The getter parses the HTML again on each access; attach reads it once.
     */
    override val string: CharSequence
        get() {
            val textWithGiveaway = activity.getString(R.string.promo_shop_title)
            // FROM_HTML_MODE_LEGACY is used with no image getter; customTagHandler gets every tag
            // that Html does not handle itself.
            return HtmlCompat.fromHtml(textWithGiveaway, HtmlCompat.FROM_HTML_MODE_LEGACY, null, customTagHandler)
        }

    override val imageRes: Int
        get() = R.drawable.store_promo
}
