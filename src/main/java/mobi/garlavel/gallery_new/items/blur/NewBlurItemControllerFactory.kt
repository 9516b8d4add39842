/*
 * Chooses the blur controller for a content page. Both controllers sit behind dagger Lazy, so only
 * the one a type asks for is created, and it is reused by that Lazy afterwards.
 */
package mobi.garlavel.gallery_new.items.blur

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.gallery.items.blur.BlurContentType
import mobi.garlavel.gallery_new.items.blur.blocked.NewBlockedBlurItemController

/**
 * Picks the blur controller of a content page by its blur type.
 */
class NewBlurItemControllerFactory @Inject constructor(
    private val fakeBlurItemController: Lazy<NewFakeBlurItemController>,
    private val blockedBlurItemController: Lazy<NewBlockedBlurItemController>
) {

    /**
     * The when has no else branch, so adding a BlurContentType value stops compilation until a
     * branch is added for it.
     */
    fun createController(blurContentType: BlurContentType): NewBlurItemController = when (blurContentType) {
        BlurContentType.FROM_BLOCKED_USER -> blockedBlurItemController.get()
        BlurContentType.NONE -> fakeBlurItemController.get()
    }
}
