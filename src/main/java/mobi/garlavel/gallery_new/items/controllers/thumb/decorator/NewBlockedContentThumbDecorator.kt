/*
 * Blurs and shows a content thumbnail while attached to a thumb view controller, and turns both
 * flags off on detach. attach keeps the controller so detach can undo its effects, so detach must
 * follow an attach.
 */
package mobi.garlavel.gallery_new.items.controllers.thumb.decorator

import javax.inject.Inject
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController
import mobi.garlavel.rest.content.GarlaVel

class NewBlockedContentThumbDecorator @Inject constructor() : NewThumbDecorator {

    private var thumbViewController: NewThumbViewController? = null

    override fun attach(thumbViewController: NewThumbViewController, content: GarlaVel) {
        thumbViewController.needToBlurThumb(true)
        thumbViewController.needToShowThumb(true)
        this.thumbViewController = thumbViewController
    }

    /**
     * The !! throws if detach is called with no controller stored, such as a second detach.
     */
    override fun detach() = thumbViewController!!.run {
        needToBlurThumb(false)
        needToShowThumb(false)
        thumbViewController = null
    }
}
