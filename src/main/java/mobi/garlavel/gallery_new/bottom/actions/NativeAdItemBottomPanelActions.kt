/*
 * Bottom panel actions for a native ad item. It uses the same auth check and local smile and
 * unsmile toggle as the content variant, but it records no last action and sends no request. When
 * sign-in is needed, the navigator receives null instead of the item. Sharing always shows the ad
 * share sheet.
 */
package mobi.garlavel.gallery_new.bottom.actions

import javax.inject.Inject
import mobi.garlavel.gallery.adapter.data.GalleryAdapterAdItem
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.bottom.lottie.BottomPanelLottieAnimator
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController

class NativeAdItemBottomPanelActions @Inject constructor(
    private val sharePopupViewController: NativeAdSharePopupViewController,
    private val bottomPanelLottieAnimator: BottomPanelLottieAnimator,
    private val galleryAuthNavigator: GalleryAuthNavigator,
    private val galleryAuthCriterion: GalleryAuthCriterion
) : BottomPanelActions<GalleryAdapterAdItem> {

    override fun makeSmile(data: GalleryAdapterAdItem): Boolean {
        return if (galleryAuthCriterion.isNeedAuthForSmile()) {
            galleryAuthNavigator.smile(null)
            false
        } else {
            // The animator gets the value from before the flip, and the new state is kept only on
            // the ad item.
            bottomPanelLottieAnimator.animateSmile(data.isSmiled)
            data.isSmiled = !data.isSmiled
            true
        }
    }

    override fun makeUnsmile(data: GalleryAdapterAdItem): Boolean {
        return if (galleryAuthCriterion.isNeedAuthForUnsmile()) {
            galleryAuthNavigator.unsmile(null)
            false
        } else {
            bottomPanelLottieAnimator.animateUnsmile(data.isUnsmiled)
            data.isUnsmiled = !data.isUnsmiled
            true
        }
    }

    override fun openComments(data: GalleryAdapterAdItem) {

    }

    override fun openShare(data: GalleryAdapterAdItem) {
        sharePopupViewController.showAdNativeSheet()
    }

}
