package mobi.garlavel.social.share.actions.boost

import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.gallery_new.NewGallerySnackViewer
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.inapp.BoostContentBottomSheetDialog
import mobi.garlavel.inapp.InAppManager
import mobi.garlavel.rest.content.GarlaVel

/**
 * Boosts a content from the share menu: the boost sheet with the store price of a boost. A content
 * of someone else cannot be boosted; the user is told so.
 */
class BoostContentController @Inject constructor(
    private val galleryFragment: NewGalleryFragment,
    private val inAppManager: InAppManager,
    private val snackViewer: NewGallerySnackViewer
) : Controller {

    private var attached = false

    override fun attach() {
        super.attach()
        attached = true
    }

    override fun detach() {
        attached = false
        super.detach()
    }

    fun boostMeme(content: GarlaVel) {
        if (!attached || galleryFragment.childFragmentManager.findFragmentByTag(BOOST_DIALOG_TAG) != null) return
        val price = inAppManager.getContentBoostPrice()
        BoostContentBottomSheetDialog.newInstance(content.id, price.price, false, price.priceAmount, price.currencyCode)
            .show(galleryFragment.childFragmentManager, BOOST_DIALOG_TAG)
    }

    fun showBoostNotYourContentDialog() {
        snackViewer.showNotification(R.string.boost_not_your_content)
    }

    private companion object {
        const val BOOST_DIALOG_TAG = "BoostContentBottomSheetDialog"
    }
}
