package mobi.garlavel.social.share.actions.pin

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel

/**
 * Pins a content to the top of one's own profile, or unpins it: the flag flips at once with its
 * animation, and the request follows (a failed one rolls the flag back).
 */
class PinContentManager @Inject constructor(
    private val animator: GalleryLottieAnimator,
    private val sharingViewModel: SharingActionsViewModel,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    fun pin(content: GarlaVel) {
        if (!appFeaturesHelper.pinnedMemesParams.isEnabled) return
        content.is_pinned = !content.is_pinned
        if (content.is_pinned) {
            animator.startPinAnimation()
        } else {
            animator.startUnpinAnimation()
        }
        sharingViewModel.pin(content)
    }
}
