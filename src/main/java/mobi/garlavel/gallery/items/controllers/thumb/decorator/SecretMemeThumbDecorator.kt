/*
 * While attached, this decorator turns on both blurring and showing of the thumb on the given
 * controller, and keeps that controller so detach can turn both off again.
 */
package mobi.garlavel.gallery.items.controllers.thumb.decorator

import javax.inject.Inject
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController
import mobi.garlavel.rest.content.GarlaVel

class SecretMemeThumbDecorator @Inject constructor() : ThumbDecorator {

    private var thumbViewController: NewThumbViewController? = null

    override fun attach(thumbViewController: NewThumbViewController, content: GarlaVel) {
        thumbViewController.apply {
            needToBlurThumb(true)
            needToShowThumb(true)
        }

        this.thumbViewController = thumbViewController
    }

    /**
     * Must follow attach: the !! throws if no controller is held, for example on a second detach
     * in a row.
     */
    override fun detach() {
        thumbViewController!!.apply {
            needToBlurThumb(false)
            needToShowThumb(false)
        }

        thumbViewController = null
    }
}
