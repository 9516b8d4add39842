/*
 * Base gallery item that shows a promo-shop banner; subclasses supply the layout, title text and
 * image. Binding is done in attach: it pushes the title below the action bar and status bar, sets
 * the title and image, wires a click on the parent that opens the shop, and records a view event.
 * A tap records an event, hides the banner ad, then navigates to the shop screen key.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.shop.api.ShopApi
import mobi.garlavel.util.actionBarSize
import mobi.garlavel.util.applyStatusBarMargin

abstract class ShopElementViewController(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    private val bannerAdController: BannerAdController,
    private val rootNavigationController: RootNavigationController,
    private val shopApi: ShopApi
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Read once per attach. It may be a styled Spanned rather than plain text.
     */
    abstract val string: CharSequence
    /**
     * A drawable resource id, resolved through ContextCompat against the controller's context.
     */
    abstract val imageRes: Int

    /**
     * The tap is tracked first, and the banner ad is hidden before navigation replaces the screen.
     */
    private fun openShop() {
        innerEventsTracker.trackPromoShopTapped()
        bannerAdController.setAdVisible(View.GONE)
        rootNavigationController.navigateTo(shopApi.getShopScreenKey())
    }

    override fun attach(view: View) {
        super.attach(view)

        val textViewTitle = view.findViewById<TextView>(R.id.textViewTitle)
        // The cast throws if the title's layout params are not margin params; a layout without
        // textViewTitle skips this block.
        textViewTitle?.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The action bar height is added to the margin already in the layout, not set in
                // its place.
                topMargin += actionBarSize(it.context)
                // Assigning the params back makes the view lay out again with the new margin.
                it.layoutParams = this
            }
            it.applyStatusBarMargin()
        }

        // Each lookup is null-safe, so a layout lacking any of these ids simply skips that step.
        view.findViewById<TextView>(R.id.textViewTitle)?.text = string
        view.findViewById<ViewGroup>(R.id.parentPromoShop)?.setOnClickListener { _ ->
            openShop()
        }
        view.findViewById<ImageView>(R.id.imageViewPromoShop)
            ?.setImageDrawable(ContextCompat.getDrawable(context, imageRes))
        // A view event is recorded on every attach call.
        trackViewed()
    }

    private fun trackViewed() {
        innerEventsTracker.trackPromoShopViewed()
    }

}
